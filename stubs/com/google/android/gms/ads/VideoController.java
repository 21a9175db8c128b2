// Stand-in for Google Mobile Ads VideoController: videoControllerDelegate is the video, null when none.
package com.google.android.gms.ads;

public class VideoController {
    public final Object lock = new Object();
    public Object videoControllerDelegate;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
