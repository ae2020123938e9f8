package com.garretra.fakecall.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of CustomBackgroundActivity; it needs nothing beyond AppCompatActivity.
 */
open class BaseActivity : AppCompatActivity()
