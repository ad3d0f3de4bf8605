package imaging

import android.graphics.Bitmap

/** Receives a decoded image. */
interface BitmapCallback {
    fun onBitmap(bitmap: Bitmap)
}
