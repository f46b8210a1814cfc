// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos.builder): the options of one pick, then the album screen.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        EasyPhotosActivity.imageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The authority would serve the album's own camera shots; there is no camera here. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count), requestCode);
    }
}
