// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the options of one pick, then the picker screen.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** There is no camera device here, so the picker offers no shot of its own. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** The pictures shown as already chosen. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected.clear();
        for (LocalMedia m : media) {
            if (m.getPath() != null) {
                selected.add(m.getPath());
            }
        }
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1)
                .putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress)
                .putStringArrayListExtra(PictureSelectorActivity.EXTRA_SELECTED, selected);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
