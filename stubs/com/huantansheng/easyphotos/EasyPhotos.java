// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos), which no registry serves in a support-library version:
// opens the stand-in's album screen (ui.EasyPhotosActivity); the chosen paths come back under RESULT_PATHS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    /** There is no camera device here, so the album offers no shot of its own whatever isShowCamera says. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
