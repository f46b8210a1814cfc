// Stand-in for the copy of RxPermissions that PictureSelector 2.x (com.luck.picture.lib.permissions) carries:
// the same as the RxPermissions stand-in, over the platform's permission check and request.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(Activity activity) {
        super(activity);
    }
}
