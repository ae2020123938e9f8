/*
 * Stateless static helpers. Each call builds a new Glide option set, writes a builder-assembled
 * label into a TextView, or starts a property animation on a view, and nothing is kept between
 * calls.
 */
package com.common.helper.util;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

/**
 * Small helpers shared by the call screens and the end-call fragments: the caller photo's Glide
 * options, the type-and-number line, and a view's alpha and scale animation.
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
        // Appends into the caller's builder, so afterwards that builder holds the number too.
        // Reusing it for a second label would stack both numbers.
        prefix.append(number);
        textView.setText(prefix.toString());
    }

    /** Starts a view animation towards the given alpha and scale; the caller sets its duration. */
    public static ViewPropertyAnimator animateView(View view, float alpha, float scaleX, float scaleY) {
        // ViewPropertyAnimator starts on its own at the next frame, so the caller's setDuration
        // has to be chained right away.
        return view.animate().alpha(alpha).scaleX(scaleX).scaleY(scaleY);
    }

    public static String concat(String first, String second) {
        // Java's string concatenation writes a null argument as "null".
        return first + second;
    }
}
