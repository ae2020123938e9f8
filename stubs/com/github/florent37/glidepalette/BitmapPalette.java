// Stand-in for glidepalette (not served here): a small working replacement written from its callers.
// Makes an androidx.palette Palette from a bitmap and hands it to the registered callbacks.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

public abstract class BitmapPalette {
    /** Palettes already made, by the image's url. */
    private static final LruCache<String, Palette> CACHE = new LruCache<>(40);

    protected String url;
    private final List<CallBack> callBacks = new ArrayList<>();

    public interface CallBack {
        void onPaletteLoaded(@Nullable Palette palette);
    }

    void addCallBack(CallBack callBack) {
        if (callBack != null) {
            callBacks.add(callBack);
        }
    }

    /** Makes (or reuses) the palette of the bitmap and hands it to every callback; null when no bitmap. */
    void start(@Nullable Bitmap bitmap) {
        Palette palette = url != null ? CACHE.get(url) : null;
        if (palette == null && bitmap != null) {
            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                // pixels of a hardware bitmap cannot be read
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            palette = Palette.from(bitmap).generate();
            if (url != null) {
                CACHE.put(url, palette);
            }
        }
        for (CallBack callBack : callBacks) {
            callBack.onPaletteLoaded(palette);
        }
    }
}
