// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos.ui): its album screen, the PictureSelector stand-in's
// plain list of the image files in the device's pictures folder. A tap chooses or unchooses a picture within the
// count; "完成" returns the chosen paths under EasyPhotos.RESULT_PATHS. Thumbnails come through the app's ImageEngine.
package com.huantansheng.easyphotos.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;

public class EasyPhotosActivity extends PictureSelectorActivity {
    public static final String EXTRA_COUNT = "count";
    public static ImageEngine imageEngine;

    @Override
    protected int maxCount() {
        return getIntent().getIntExtra(EXTRA_COUNT, 1);
    }

    @Override
    protected boolean deliver() {
        // the app reads the first path at once
        if (chosen.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, chosen));
        return true;
    }

    @Override
    protected void loadThumb(File file, ImageView thumb) {
        imageEngine.loadPhoto(this, file.getAbsolutePath(), thumb);
    }
}
