package shopping.hlhj.com.multiear.ShardLogin.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享的缩略图
 * WeChat refuses a thumbData over 32 KB. Neither method recycles the bitmap it is given; the
 * caller decides when to recycle it.
 */
public class WXutil {

    private static final int THUMB_LIMIT = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    /**
     * The bitmap scaled down to a thumbnail of at most 150 px a side, as JPEG bytes; with limit
     * the quality is lowered until the bytes fit in 32 KB.
     */
    public static byte[] bmpToByte(Bitmap bmp, boolean limit) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bmp.getWidth(), bmp.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
                Math.max(1, Math.round(bmp.getHeight() * scale)), true);
        byte[] bytes = bmpToByteArray(thumb, limit);
        if (thumb != bmp) {
            thumb.recycle();
        }
        return bytes;
    }

    /**
     * The whole bitmap as JPEG bytes; with limit the quality is lowered until the bytes fit in
     * 32 KB (or the lowest quality is reached).
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean limit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (limit && out.size() > THUMB_LIMIT && quality > 10) {
            quality -= 10;
            out.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
