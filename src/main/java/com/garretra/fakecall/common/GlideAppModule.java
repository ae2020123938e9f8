/*
 * Registers the app's Glide module. Its applyOptions runs when Glide builds its global instance
 * and sets the default options that every load starts from, here preferring ARGB_8888 bitmaps.
 */
package com.garretra.fakecall.common;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Sets the app-wide default Glide request options.
 */
@GlideModule
public class GlideAppModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Decode bitmaps as ARGB_8888 by default.
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(requestOptions);
    }
}
