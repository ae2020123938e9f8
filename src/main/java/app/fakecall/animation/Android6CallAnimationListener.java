/*
 * Animator listener bound to one Android6IncomingCallActivity; when its animation ends, it sets
 * that activity's answer, message and reject buttons to full opacity.
 */
package app.fakecall.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solletra.fakecall.activity.incoming.android.Android6IncomingCallActivity;

public class Android6CallAnimationListener extends AnimatorListenerAdapter {


    public final Android6IncomingCallActivity activity;
    public Android6CallAnimationListener(Android6IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // This also runs after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel.
        activity.btnAnswer.setAlpha(1f);
        activity.btnMessage.setAlpha(1f);
        activity.btnReject.setAlpha(1f);
    }
}
