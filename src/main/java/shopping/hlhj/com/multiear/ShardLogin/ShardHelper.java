/*
 * Builds WeChat and QQ share requests from one set of share settings (title, description, link,
 * icon resource or bitmap) held on the instance and changed through setters. The WeChat share,
 * icon and favorite methods use weixin_api directly, so initWx must run first; only the video
 * method creates the API itself. Each WeChat method wraps the settings in a media message and
 * picks the timeline or chat scene from a boolean flag. The QQ methods need initShardQQ first, and
 * image shares first write the icon or a view snapshot as a JPEG to one fixed file and pass its
 * path. QQ results arrive through the hosting activity's onActivityResult, which must forward them
 * to doShardonActivityResultQQ.
 */
package shopping.hlhj.com.multiear.ShardLogin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.util.WXutil;
import shopping.hlhj.com.multiear.tools.ImageUtil;
import shopping.hlhj.com.multiear.wxapi.WXEntryActivity;

public class ShardHelper {
    /**
     * Read only when initWx or shareWeixinFriendVeido creates the WeChat API; changing it after
     * that has no effect, because the API is created only while weixin_api is null.
     */
    private String WEIXIN_ID = "YOUR_WEIXIN_APP_ID";
    private String XINLANG_ID = "YOUR_WEIBO_APP_KEY";
    private IWXAPI weixin_api;
    private boolean ismultiImage = false;
    private boolean isvideo = false;
    private String shardContent = "多耳倾诉";
    private String shardtitle = "多耳倾诉";
    private String shardurl = "http://app.example/index.html";
    /**
     * Drawable resource that is decoded whenever ShardIconBitmap is null; a bitmap set through
     * setShardIconBitmap takes precedence over it.
     */
    private int ShardIcon = R.mipmap.logo;
    /**
     * shareWeixinFriend and shareWeixinFriendIcon recycle this bitmap and clear the field after
     * sending. A caller-set bitmap is therefore used for one share only and must not be drawn by
     * the caller afterwards.
     */
    private Bitmap ShardIconBitmap = null;
    private Activity context;

    public Bitmap getShardIconBitmap() {
        return ShardIconBitmap;
    }

    public void setShardIconBitmap(Bitmap shardIconBitmap) {
        ShardIconBitmap = shardIconBitmap;
    }

    public String getWEIXIN_ID() {
        return WEIXIN_ID;
    }

    public void setWEIXIN_ID(String WEIXIN_ID) {
        this.WEIXIN_ID = WEIXIN_ID;
    }

    public String getShardContent() {
        return shardContent;
    }

    public void setShardContent(String shardContent) {
        this.shardContent = shardContent;
    }

    public String getShardtitle() {
        return shardtitle;
    }


    public ShardHelper(Activity context) {
        this.context = context;
    }

    public int getShardIcon() {
        return ShardIcon;
    }

    public void setShardIcon(int shardIcon) {
        ShardIcon = shardIcon;
    }

    public void setShardtitle(String shardtitle) {
        this.shardtitle = shardtitle;
    }

    public void setShardurl(String shardurl) {
        this.shardurl = shardurl;
    }

    public boolean ismultiImage() {
        return ismultiImage;
    }

    public void setIsmultiImage(boolean ismultiImage) {
        this.ismultiImage = ismultiImage;
    }

    public boolean isvideo() {
        return isvideo;
    }

    public void setIsvideo(boolean isvideo) {
        this.isvideo = isvideo;
    }

    /**
     * Creates the API once and keeps the first instance on later calls.
     */
    public void initWx() {
        if (weixin_api == null)
            weixin_api = WXAPIFactory.createWXAPI(context, WEIXIN_ID);
    }

    /**
     * Shares the configured link as a webpage card. ishe true posts to the timeline; false sends
     * it to a chat.
     */
    public void shareWeixinFriend(boolean ishe) {
        WXEntryActivity.ishard = true;
        String url = getShardurl();
        WXWebpageObject webpage = new WXWebpageObject();
        // Empty url, title or content leave the SDK field at its default instead of setting an
        // empty string.
        if (!TextUtils.isEmpty(url)) {
            webpage.webpageUrl = url;
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (!TextUtils.isEmpty(getShardtitle()))
            msg.title = getShardtitle();
        if (!TextUtils.isEmpty(getShardContent())) {
            msg.description = getShardContent();
        }
        if (ShardIconBitmap == null)
            ShardIconBitmap = BitmapFactory.decodeResource(context.getResources(), ShardIcon);
        byte[] shardicon = ImageUtil.bitmap2Bytes(ShardIconBitmap, 32);
        msg.thumbData = shardicon;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = ishe ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        weixin_api.sendReq(req);
        // Recycling happens only after sendReq has taken the request, and the field is cleared so
        // the next share decodes ShardIcon again.
        ShardIconBitmap.recycle();
        ShardIconBitmap = null;
    }

    /**
     * Sends the icon bitmap itself as an image message, with a thumbnail built by
     * WXutil.bmpToByte, to the timeline or a chat depending on ishe.
     */
    public void shareWeixinFriendIcon(boolean ishe) {
        if (ShardIconBitmap == null)
            ShardIconBitmap = BitmapFactory.decodeResource(context.getResources(), ShardIcon);
        WXImageObject imgObj = new WXImageObject(ShardIconBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = WXutil.bmpToByte(ShardIconBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = ishe ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        weixin_api.sendReq(req);
        ShardIconBitmap.recycle();
        ShardIconBitmap = null;
        WXEntryActivity.ishard = true;
    }

    /**
     * Saves the icon image to WeChat favorites, so ishe does not affect the scene. This method
     * does not recycle the bitmap, so a bitmap decoded here stays in ShardIconBitmap and the next
     * share reuses it.
     */
    public void addWXFavorite(boolean ishe) {
        if (ShardIconBitmap == null)
            ShardIconBitmap = BitmapFactory.decodeResource(context.getResources(), ShardIcon);
        WXImageObject imgObj = new WXImageObject(ShardIconBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = WXutil.bmpToByteArray(ShardIconBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneFavorite;
        weixin_api.sendReq(req);
    }

    /**
     * Uses shardurl as the video address and assigns the title and description without the empty
     * checks the webpage share makes.
     */
    public void shareWeixinFriendVeido(boolean ishe) {
        if (weixin_api == null)
            weixin_api = WXAPIFactory.createWXAPI(context, WEIXIN_ID);
        if (ShardIconBitmap == null)
            ShardIconBitmap = BitmapFactory.decodeResource(context.getResources(), ShardIcon);
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = shardurl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shardtitle;
        msg.description = shardContent;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = ishe ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        weixin_api.sendReq(req);
    }

    /**
     * Appends the current millisecond time to the type, so "img" at 1234 ms gives "img1234"; a
     * null type gives "1234" alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private Tencent mTencent;
    private IUiListener iUiListener;

    /**
     * Must run before any QQ method, because those dereference mTencent. The same listener
     * receives share results and is passed on in doShardonActivityResultQQ.
     */
    public void initShardQQ(IUiListener iUiListener) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        this.iUiListener = iUiListener;
    }

    /**
     * Snapshots the view, writes it to avaterFile through the full conversion path (ismicon
     * false), then shares that file as a QQ image. Exceptions are printed and swallowed, so a
     * failure simply produces no share.
     */
    public void shareToQQzone(View view) {
        try {
            Bitmap myShot = loadBitmapFromView(view);
            saveBitmap(myShot, false);
            shardzone1();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null view. Measuring with UNSPECIFIED specs and laying out at the
     * measured size gives the view a size before the drawing cache is built. A non-null result is
     * the view's own cache bitmap.
     */
    public Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        // measure
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.UNSPECIFIED));
        // layout
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        // The fallback bitmap uses the view's current width and height. Translating by the
        // negative scroll offsets draws the scrolled, visible region at the bitmap's origin.
        if (bmp == null) {
            // no drawing cache available: draw the view onto a new bitmap
            v.setDrawingCacheEnabled(true);
            Bitmap temp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);
            canvas.translate(-v.getScrollX(), -v.getScrollY());
            v.draw(canvas);
            return temp;
        } else {
            return bmp;
        }
    }

    /**
     * Same as the view overload, but the image comes from ShardIconBitmap or the ShardIcon
     * resource through saveBitmap.
     */
    public void shareToQQzone() {
        try {
            saveBitmap(false);
            shardzone1();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares avaterFile as an image-only QQ message, so a saveBitmap call must have written the
     * file beforehand.
     */
    private void shardzone1() {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", avaterFile.getPath());
        params.putString("appName", shardtitle);
        params.putInt("req_type", 5);
        params.putInt("cflag", 1); //隐藏分享到QQ空间按钮
        mTencent.shareToQQ(context, params, iUiListener); /**分享到QQ*/
    }

    /**
     * Qzone share of title, summary and link with an empty image list. Nothing is written to
     * avaterFile here.
     */
    public void shardzone() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getShardtitle());// 标题
        params.putString("summary", getShardContent());//摘要
        params.putString("targetUrl", getShardurl());// 内容地址
        ArrayList<String> imageUrls = new ArrayList<String>();
        params.putStringArrayList("imageUrl", imageUrls);
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(context, params, iUiListener);/**分享到QQ空间**/
    }

    /**
     * The summary carries shardtitle, and the title is the fixed app text rather than
     * getShardtitle.
     */
    public void publishToQzone() {
        final Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<String>();
        params.putInt("req_type", 3);
        params.putString("summary", shardtitle);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("title", "多耳倾诉");// 标题
        params.putString("targetUrl", shardurl);// 内容地址
        mTencent.publishToQzone(context, params, iUiListener);
    }

    /**
     * Writes avaterFile before building the bundle. The second putInt on "req_type" replaces the
     * first, so the value sent is 5.
     */
    public void shareToQQzoneicon() {
        saveBitmap(false);
        Bundle params = new Bundle();
        params.putString("appName", "多耳倾诉");
        params.putString("title", "多耳倾诉");// 标题
        params.putString("targetUrl", shardurl);// 内容地址
        params.putInt("req_type", 1);
        params.putInt("req_type", 5);
        params.putInt("cflag", 1);
        mTencent.shareToQQ(context, params, iUiListener); /**分享到QQ*/
    }

    /**
     * Shares the saved icon file as a QQ image, with cflag sent as an empty string.
     */
    public void shareToQQicon() {
        saveBitmap(false);
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", avaterFile.getPath());
        params.putString("cflag", "");
        mTencent.shareToQQ(context, params, iUiListener); /**分享到QQ*/
    }

    /**
     * Link share whose image is the icon encoded through the ismicon true path (bitmap2Bytes with
     * 32) before being saved as a JPEG. title and appName carry the title, and summary and cflag
     * carry the content text.
     */
    public void shareToQQ() {
        saveBitmap(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getShardtitle());// 标题
        params.putString("summary", getShardContent());//摘要
        params.putString("targetUrl", getShardurl());// 内容地址
        params.putString("appName", getShardtitle());
        params.putString("cflag", getShardContent());
        params.putString("imageLocalUrl", avaterFile.getPath());
        mTencent.shareToQQ(context, params, iUiListener); /**分享到QQ*/
    }

    /**
     * Like shareToQQ(), but the image is a snapshot of the view, and every text field except the
     * link carries shardtitle.
     */
    public void shareToQQ(View view) {
        Bitmap myShot = loadBitmapFromView(view);
        saveBitmap(myShot, true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shardtitle);// 标题
        params.putString("summary", shardtitle);//摘要
        params.putString("targetUrl", shardurl);// 内容地址
        params.putString("appName", shardtitle);
        params.putString("cflag", shardtitle);
        params.putString("imageLocalUrl", avaterFile.getPath());
        mTencent.shareToQQ(context, params, iUiListener); /**分享到QQ*/
    }

    /**
     * Both paths are fixed when the instance is created, so every save overwrites the same
     * avater.jpg. mkdir creates only the last directory level.
     */
    File PHOTO_DIR = new File(Environment.getExternalStorageDirectory().toString() + "/youqutao");
    File avaterFile = new File(PHOTO_DIR, "avater.jpg");

    /**
     * Encodes the bitmap to bytes (bitmap2Bytes with 32 when ismicon, convertBitmap2Bytes
     * otherwise), decodes them back, then writes the result as a quality-100 JPEG. Deleting an
     * existing file first makes createNewFile start from an empty file.
     */
    private void saveBitmap(Bitmap mBitmap, boolean ismicon) {
        byte[] shardicon = null;
        if (ismicon)
            shardicon = ImageUtil.bitmap2Bytes(mBitmap, 32);
        else
            shardicon = ImageUtil.convertBitmap2Bytes(mBitmap);
        Bitmap tempBmp = BitmapFactory
                .decodeByteArray(shardicon, 0, shardicon.length);
        if (!PHOTO_DIR.exists()) {
            PHOTO_DIR.mkdir();
        }
        if (avaterFile.exists()) {
            avaterFile.delete();
        }
        FileOutputStream fos = null;
        try {
            avaterFile.createNewFile();
            fos = new FileOutputStream(avaterFile);
            tempBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Closing here and again in finally covers the case where an exception skips this
            // close; a second close on an already closed stream is caught and ignored.
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Image source is ShardIconBitmap when set, otherwise a freshly decoded ShardIcon. That
     * decoded bitmap is neither cached nor recycled, and the caller's bitmap is left unrecycled.
     */
    private void saveBitmap(boolean ismicon) {
        Bitmap mBitmap = null;
        if (ShardIconBitmap == null)
            mBitmap = BitmapFactory.decodeResource(context.getResources(), getShardIcon());
        else
            mBitmap = getShardIconBitmap();

        byte[] shardicon = null;
        if (ismicon)
            shardicon = ImageUtil.bitmap2Bytes(mBitmap, 32);
        else
            shardicon = ImageUtil.convertBitmap2Bytes(mBitmap);
        Bitmap tempBmp = BitmapFactory
                .decodeByteArray(shardicon, 0, shardicon.length);
        if (!PHOTO_DIR.exists())
            PHOTO_DIR.mkdir();
        if (avaterFile.exists()) {
            avaterFile.delete();
        }
        FileOutputStream fos = null;
        try {
            avaterFile.createNewFile();
            fos = new FileOutputStream(avaterFile);
            tempBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns the address that setShardurl gave, or the default one.
     */
    public String getShardurl() {

        return shardurl;
    }

    /**
     * Must be called from the hosting activity's onActivityResult so the QQ SDK can route the
     * result to the listener given to initShardQQ.
     */
    public void doShardonActivityResultQQ(final int requestCode, final int resultCode, final Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

}
