// Stand-in for glidepalette (not served here): a small working replacement written from its callers.
// A Glide RequestListener: when the image is ready, its Palette goes to the callbacks set by intoCallBack.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlidePalette<TranscodeType> extends BitmapPalette implements RequestListener<TranscodeType> {

    protected GlidePalette() {
    }

    /** A palette request for the image at this url (the url also keys the palette cache). */
    public static <TranscodeType> GlidePalette<TranscodeType> with(String url) {
        GlidePalette<TranscodeType> glidePalette = new GlidePalette<>();
        glidePalette.url = url;
        return glidePalette;
    }

    public GlidePalette<TranscodeType> intoCallBack(BitmapPalette.CallBack callBack) {
        addCallBack(callBack);
        return this;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<TranscodeType> target,
                                boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull TranscodeType resource, @NonNull Object model, Target<TranscodeType> target,
                                   @NonNull DataSource dataSource, boolean isFirstResource) {
        start(toBitmap(resource));
        // false: Glide still puts the image into its target
        return false;
    }

    @Nullable
    private static Bitmap toBitmap(Object resource) {
        if (resource instanceof Bitmap) {
            return (Bitmap) resource;
        }
        if (resource instanceof BitmapDrawable) {
            return ((BitmapDrawable) resource).getBitmap();
        }
        if (resource instanceof Drawable) {
            Drawable drawable = (Drawable) resource;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }
}
