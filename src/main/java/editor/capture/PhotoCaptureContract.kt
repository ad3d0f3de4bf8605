package editor.capture

import android.content.Context
import org.dalririx.community.presentation.view.EditorDialog

/**
 * Two-step capture: register the result launcher first, then capture a photo.
 */
interface PhotoCaptureContract {
    fun registerLauncher(fragment: EditorDialog)
    fun capturePhoto(context: Context?, callback: ((Long, String) -> Unit)?)

    /** Captures a photo, under the name the image picker's camera button calls. */
    fun launch(context: Context?, callback: (Long, String) -> Unit) = capturePhoto(context, callback)
}
