package com.common.helper.util;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

/**
 * The small helpers that the call screens import as CommonUtils from many packages (and as the
 * outlined c.b.b.a.a). One name each: the request-options helpers (createRequestOptions,
 * newRequestOptions, requestOptions, defaultRequestOptions, getDefaultOptions, createOptions,
 * getGlideOptions, v) are getRequestOptions; the number-line helpers (setTextWithNumber, t,
 * setPrefixedText, setContactLine, buildAndSetText) are appendAndSetText; animateViewState and
 * animateScaleAlpha are animateView.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Glide options for the caller's photo: a new, centre-cropped request each time. */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions().centerCrop();
    }

    /** Shows the prefix already in the builder followed by the number, e.g. "Mobile 0123". */
    public static void appendAndSetText(StringBuilder prefix, String number, TextView textView) {
        prefix.append(number);
        textView.setText(prefix.toString());
    }

    /** Starts a view animation towards the given alpha and scale; the caller sets its duration. */
    public static ViewPropertyAnimator animateView(View view, float alpha, float scaleX, float scaleY) {
        return view.animate().alpha(alpha).scaleX(scaleX).scaleY(scaleY);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
