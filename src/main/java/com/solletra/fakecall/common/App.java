/*
 * On application start, reports the saved discount opt-in preference as an analytics tag, reading
 * true when it was never set.
 */
package com.solletra.fakecall.common;

import app.core.AdsApplication;
import app.util.Analytics;
import app.util.PrefsHelper;

public class App extends AdsApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Analytics.sendTag("RECEIVE_DISCOUNT", String.valueOf(PrefsHelper.getBoolean("OPTION_RECEIVE_DISCOUNT", true)));
    }
}
