package imageloading

import android.graphics.Bitmap

/** Receives a loaded bitmap (null when loading failed), with the code of the request it answers. */
fun interface BitmapLoadHandler {
    fun deliver(bitmap: Bitmap?, requestCode: Int)
}
