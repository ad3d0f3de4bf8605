package imageloading

import android.graphics.Bitmap

/** Receives an image once it is loaded; null when it could not be. */
interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap?)
}
