/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so the picker loads bitmaps, photos and
 * GIFs through Glide. Every method forces its nullable context and view with !!, so a null
 * argument throws.
 */
package shopping.hlhj.com.multiear.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.huantansheng.easyphotos.engine.ImageEngine

class MyGlideEngin:ImageEngine {
    override fun getCacheBitmap(context: Context?, path: String?, width: Int, height: Int): Bitmap {
        // submit(...).get() blocks until decoding at width by height finishes, so call it off the
        // main thread.
        return Glide.with(context!!).asBitmap().load(path).submit(width, height).get()
    }

    override fun loadGif(context: Context?, gifPath: String?, imageView: ImageView?) {
        Glide.with(context!!).asGif().load(gifPath).into(imageView!!);

    }

    override fun loadPhoto(context: Context?, photoPath: String?, imageView: ImageView?) {
        Glide.with(context!!).load(photoPath).into(imageView!!);
    }

    override fun loadGifAsBitmap(context: Context?, gifPath: String?, imageView: ImageView?) {
        // asBitmap decodes only the first frame, so the GIF shows as a still image.
        Glide.with(context!!).asBitmap().load(gifPath).into(imageView!!);

    }

}
