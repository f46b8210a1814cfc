package shopping.hlhj.com.multiear.bean;

import android.graphics.Bitmap;

/**
 * FileName: BitmapEvent
 * 拍照结果, posted sticky so that the screen that opened the camera gets it when it comes back.
 */
public class BitmapEvent {
    private Bitmap bitmap;

    public BitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
