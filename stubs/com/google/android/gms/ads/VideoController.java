// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
// The blank ads carry no video.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's playback calls, such as play, pause and hasVideoContent, and its callback
 * setter.
 */
public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
