/*
 * Holds one nullable Bitmap, readable directly as a field or through the getter and setter.
 */
package shopping.hlhj.com.multiear.javabeans

import android.graphics.Bitmap

class SaveEvent {
    @JvmField var bitMap: Bitmap? = null
    fun getBitMap(): Bitmap? {
        return bitMap
    }

    fun setBitMap(bitMap: Bitmap?) {
        this.bitMap = bitMap
    }
}
