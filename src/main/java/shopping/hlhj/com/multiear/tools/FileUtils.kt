/*
 * Saves a Bitmap as a JPEG in the app's external Pictures folder and returns the new File. A
 * timestamped name is created empty by File.createTempFile, then the bitmap is compressed into a
 * stream opened on that file, which is flushed and closed before return.
 */
package shopping.hlhj.com.multiear.tools

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {
    /**
     * Declared for Java callers, since createTempFile throws IOException when the folder can't be
     * written.
     */
    @Throws(IOException::class)
    fun createImageFile(b: Bitmap, context: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts a generated number between prefix and suffix, so two calls in the
        // same second still get distinct names.
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )

        val currentPhotoPath = image.absolutePath
        var out:FileOutputStream?=null

        try {
              out =  FileOutputStream(image);
        } catch ( e:FileNotFoundException ) {
            e.printStackTrace();
        }
            // Quality 100 keeps JPEG compression loss to a minimum.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out)
        try {
            out!!.flush();
        } catch ( e:IOException){
            e.printStackTrace();
        }
        try {
            out!!.close();
        } catch ( e: IOException) {
            e.printStackTrace();
        }
        return image
    }


}
