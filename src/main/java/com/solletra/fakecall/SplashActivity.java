/*
 * Supplies the values BaseSplashActivity asks its subclasses for: the next activity to open, a
 * request code, a public key string and the product id for removing ads. onCreate only delegates
 * to the base class.
 */
package com.solletra.fakecall;

import android.os.Bundle;

import com.garretra.fakecall.activity.BaseSplashActivity;
import com.garretra.fakecall.activity.DiscountActivity;

public class SplashActivity extends BaseSplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Class getNextActivity() {
        return DiscountActivity.class;
    }

    @Override
    public int getRequestCode() {
        return 164;
    }

    @Override
    public String getPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    @Override
    public String getRemoveAdProductId() {
        return "com.solletra.fakecall.remove_ad";
    }
}
