/*
 * Runs a camera capture in two calls on one instance. getCameraIntent inserts an empty JPEG entry
 * into MediaStore and hands its uri to the capture intent. getImage, called after the camera
 * returns, reads that entry back and reports it to the listener.
 */
package camera

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import config.ImagePickerConfig
import java.io.File

/**
 * Lets the camera app write into a new entry of the device's image store, so no file provider is
 * needed; the entry is kept between getCameraIntent and getImage.
 */
class DefaultCameraModule : CameraModule {

    private var currentImageUri: Uri? = null

    override fun getCameraIntent(context: Context, config: ImagePickerConfig): Intent? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        currentImageUri = uri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun getImage(context: Context, saveImage: Boolean, listener: OnImageReadyListener) {
        val uri = currentImageUri
        // The stored uri is cleared before reading, so each entry is read at most once. A second
        // getImage with no new intent reports an empty list, and so does one where reading throws.
        currentImageUri = null
        if (uri == null) {
            listener.onImageReady(emptyList())
            return
        }
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
        when {
            // The camera app wrote nothing: the empty entry is removed.
            bytes == null || bytes.isEmpty() -> {
                resolver.delete(uri, null, null)
                listener.onImageReady(emptyList())
            }
            saveImage -> listener.onImageReady(listOf(uri))
            else -> {
                // When the photo is not to stay in the gallery, its bytes are copied into the
                // app's cache and the store entry is deleted. Only the private file uri then
                // reaches the listener.
                val copy = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                copy.writeBytes(bytes)
                resolver.delete(uri, null, null)
                listener.onImageReady(listOf(Uri.fromFile(copy)))
            }
        }
    }
}
