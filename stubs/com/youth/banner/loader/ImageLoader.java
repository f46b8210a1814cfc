// Stand-in for Banner 1.x (com.youth.banner.loader): the app's loader, asked to show each item of setImages in the
// banner page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
