// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config), which no registry serves in a support-library
// version: the media type the app opens the gallery with.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
