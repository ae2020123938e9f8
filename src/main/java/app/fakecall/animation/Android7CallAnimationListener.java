/*
 * When the attached animation finishes, this resets the answer, message and reject buttons of the
 * held Android7IncomingCallActivity to alpha 1.
 */
package app.fakecall.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solletra.fakecall.activity.incoming.android.Android7IncomingCallActivity;

public class Android7CallAnimationListener extends AnimatorListenerAdapter {


    public final Android7IncomingCallActivity activity;
    public Android7CallAnimationListener(Android7IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A cancelled animation reaches this too, since Android follows onAnimationCancel with
        // onAnimationEnd.
        activity.btnAnswer.setAlpha(1f);
        activity.btnMessage.setAlpha(1f);
        activity.btnReject.setAlpha(1f);
    }
}
