/*
 * Handles the camera's result for CameraCapture. On success it has the new image scanned and
 * reports its media id and path; otherwise it deletes the reserved image row. In every case it
 * clears the owner's pending callback, URI and path.
 */
package editor.capture

import android.app.Activity
import android.database.Cursor
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import org.dalririx.community.presentation.view.EditorDialog

class PhotoCaptureCallback(private val owner: CameraCapture,
                           private val dialog: EditorDialog
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Success is reported only while the dialog still has a context and a capturedPath was
        // recorded; otherwise the callback is dropped without being called.
        if (result.resultCode == Activity.RESULT_OK) {
            dialog.context?.let { context ->
                owner.capturedPath?.let { capturedPath ->
                    MediaScannerConnection.scanFile(
                        context.applicationContext,
                        arrayOf(capturedPath),
                        null,
                    ) { _, _ -> }
                    var cursor: Cursor? = null
                    // photoId is 0 when capturedUri is null, when the query returns no cursor, or
                    // when anything throws, for example on an empty cursor, where getLong fails
                    // after moveToFirst returns false.
                    val photoId = try {
                        val projection = arrayOf(MediaStore.Images.Media._ID)
                        cursor = owner.capturedUri?.let { capturedUri ->
                            context.contentResolver.query(
                                capturedUri,
                                projection,
                                null,
                                null,
                                null
                            )
                        }
                        cursor?.moveToFirst()
                        val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        cursor?.getLong(columnIndex ?: 0)
                    } catch (e: Exception) {
                        null
                    } finally {
                        cursor?.close()
                    }
                    owner.callback?.invoke(photoId ?: 0, owner.capturedPath.orEmpty())
                }
            }
        }
        // Left without a photo, the image row reserved for it on Android 10 or later goes from
        // the gallery.
        if (result.resultCode != Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            owner.capturedUri?.let { dialog.context?.contentResolver?.delete(it, null, null) }
        }
        // Clearing the fields after every result keeps a later launch from reusing a stale path or
        // calling the previous callback.
        owner.callback = null
        owner.capturedUri = null
        owner.capturedPath = null
    }
}
