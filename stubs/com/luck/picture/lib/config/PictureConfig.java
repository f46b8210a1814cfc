// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config): the selection mode the app sets.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Many pictures may be chosen, up to the model's maxSelectNum; any other mode chooses one. */
    public static final int MULTIPLE = 2;
}
