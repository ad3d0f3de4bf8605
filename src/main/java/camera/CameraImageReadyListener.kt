package camera

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Returns the captured photos to the screen that opened the camera, under "ImagePickerImages",
 * and closes the camera screen; with no photo the result is cancelled.
 */
class CameraImageReadyListener(private val activity: Activity) : OnImageReadyListener {
    override fun onImageReady(images: List<Uri>) {
        if (images.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED, Intent())
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ImagePickerImages", ArrayList(images)))
        }
        activity.finish()
    }
}
