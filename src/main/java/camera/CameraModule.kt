package camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import config.ImagePickerConfig

/** Makes the system camera's capture intent and reads back the photo it took. */
interface CameraModule {
    /** The capture intent, or null when no place for the photo can be made. */
    fun getCameraIntent(context: Context, config: ImagePickerConfig): Intent?

    /** Hands the photo of the last capture to [listener]: the gallery's copy when [saveImage], else a private copy. */
    fun getImage(context: Context, saveImage: Boolean, listener: OnImageReadyListener)
}

fun interface OnImageReadyListener {
    /** The captured photos; empty when the camera left nothing. */
    fun onImageReady(images: List<Uri>)
}
