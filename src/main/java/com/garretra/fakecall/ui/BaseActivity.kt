package com.garretra.fakecall.ui

import app.ads.DiscountBaseActivity

/**
 * Base of CustomBackgroundActivity, ScheduleActivity and SelectDevicesActivity: the ad-aware base
 * (shouldShowAds, firebaseAnalytics) that the latter two use.
 */
open class BaseActivity : DiscountBaseActivity()
