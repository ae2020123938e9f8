/*
 * Receives the end-of-video callback from an ad's video controller and ignores it.
 */
package app.ads2;

import com.google.android.gms.ads.VideoController;

public final class NoOpAdListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {

    }
}
