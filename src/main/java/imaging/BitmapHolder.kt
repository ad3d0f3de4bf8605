package imaging

import android.graphics.Bitmap

/** Holds the image decoded for a request, once it arrives. */
class BitmapHolder {
    var bitmap: Bitmap? = null
}
