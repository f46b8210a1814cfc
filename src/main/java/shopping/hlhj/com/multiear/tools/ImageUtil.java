package shopping.hlhj.com.multiear.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片转字节
 */
public class ImageUtil {

    /**
     * JPEG bytes of the bitmap, the quality lowered step by step until they fit in maxKb
     * kilobytes (or the lowest quality is reached). The bitmap is not recycled.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Lossless PNG bytes of the bitmap. The bitmap is not recycled.
     */
    public static byte[] convertBitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
