// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.utils): turns the activity between portrait and
// landscape for the player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private int isLand;

    public OrientationUtils(Activity activity, ListGSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Turns to landscape, or back to portrait when already turned. */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            backToProtVideo();
        }
    }

    public void backToProtVideo() {
        if (isLand > 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    /** No orientation listener is held here, so there is none to release. */
    public void releaseListener() {
    }

    public int getIsLand() {
        return isLand;
    }
}
