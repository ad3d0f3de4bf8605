/*
 * Starts the camera app to take a photo into a new image under DCIM/<app label> and holds that
 * request's state for PhotoCaptureCallback. registerLauncher must run first, while the fragment
 * can still register for results. capturePhoto then stores the callback and requests the CAMERA
 * permission; on grant, launchCamera reserves the output location, records capturedUri and
 * capturedPath, and launches the camera. PhotoCaptureCallback reads these fields when the camera
 * returns and then clears them, so a second capture started before that result overwrites the
 * first one's state.
 */
package editor.capture

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.FileProvider
import app.permissions.requestPermission
import editor.capture.PermissionDeniedHandler as ActionHandler
import org.dalririx.community.presentation.view.EditorDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraCapture: PhotoCaptureContract {

    /**
     * The result launcher, bound to a PhotoCaptureCallback that has this instance as its owner.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Receives the media id and file path; it is replaced on each capturePhoto call and cleared by
     * PhotoCaptureCallback after every result.
     */
    var callback: ((photoId: Long, path: String) -> Unit)? = null
    /**
     * File path of the reserved image; PhotoCaptureCallback reports success only when this is set.
     */
    var capturedPath: String? = null
    /**
     * Content URI given to the camera as EXTRA_OUTPUT, later queried for the media id, and on
     * Android 10 or later deleted when the capture is abandoned.
     */
    var capturedUri: Uri? = null

    companion object {
        const val requestCode = 0
    }

    override fun registerLauncher(fragment: EditorDialog) {
        launcher = fragment.registerForActivityResult(
            StartActivityForResult(),
            PhotoCaptureCallback(this, fragment)
        )
    }

    /**
     * A null context keeps the callback but starts no request; launchCamera runs only through the
     * onGranted lambda.
     */
    override fun capturePhoto(context: Context?, callback: ((Long, String) -> Unit)?) {
        this.callback = callback
        if (context != null) {
            context.requestPermission(
                permission = Manifest.permission.CAMERA,
                onGranted = { launchCamera(context) },
                onDenied = ActionHandler { permission, message -> },
                onRetry = PermissionContinuation
            )
        }
    }

    /** The storage permission was refused: no photo comes, so the pending callback is dropped. */
    fun onCameraPermissionsDenied() {
        callback = null
    }

    fun launchCamera(context: Context) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Prepare values for the new image
        val albumRelative = Environment.DIRECTORY_DCIM
        val packageManager = context.packageManager
        // A missing package yields null, which makes the album name "Camera".
        val applicationInfo: ApplicationInfo? = try {
            packageManager.getApplicationInfo(context.applicationContext.packageName.orEmpty(), 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            null
        }

        val albumName = (applicationInfo?.let {
            packageManager.getApplicationLabel(it)
        } ?: "Camera") as String
        // Locale.US keeps the timestamp digits ASCII whatever the device locale, giving names of
        // the form IMG_yyyyMMdd_HHmmss.jpg that sort by capture time.
        val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val fileName = "IMG_$date.jpg"
        // The labelled run lets the legacy branch return null early, before capturedPath and
        // capturedUri are set.
        val imageUri: Uri? = run capture@{
            val resultUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use shared media
                val relativePath = "$albumRelative/${albumName}"
                // Inserting a MediaStore row with a relative path, display name and MIME type
                // reserves the entry the camera writes into.
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                // The DATA column supplies a file path for the media scan and the callback; if
                // insert returns null, both the URI and the path stay null.
                capturedPath = uri?.let { queryDataPath(context, it) }
                uri
            } else {
                // Legacy external storage
                val picturesDir = Environment.getExternalStoragePublicDirectory(albumRelative)
                // Create the filename inside the chosen album
                val file = File(picturesDir, "/$albumName/${fileName}")
                // Ensure parent dir exists
                file.parentFile?.let { parent ->
                    if (!parent.exists()) parent.mkdirs()
                }
                // This authority must match a FileProvider declared for this package whose paths
                // cover the album directory, or getUriForFile throws.
                val authority = "${context.applicationContext.packageName}.fileprovider"
                val uri = try {
                    FileProvider.getUriForFile(context.applicationContext, authority, file)
                } catch (e: Exception) {
                    // The camera is still launched, only without an output location
                    return@capture null
                }
                capturedPath = file.absolutePath
                uri
            }
            capturedUri = resultUri
            resultUri
        }
        imageUri?.let {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        // A null launcher means registerLauncher was not called, and nothing is launched. A launch
        // failure is printed, and the image row reserved for it on Android 10 or later deleted.
        try {
            launcher?.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageUri?.let { context.contentResolver.delete(it, null, null) }
            }
        }
    }

    /**
     * Returns the first row's DATA column, or null when the query yields no cursor or no row; use
     * closes the cursor.
     */
    private fun queryDataPath(context: Context, uri: Uri): String? =
        context.contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
