/*
 * Loads one gallery image into an ImageView through Coil and picks the source by platform level:
 * from Android 10 (Q) on it loads the MediaStore row by id, and below that it reads the file path
 * directly.
 */
package app.gallery

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import java.io.File

object GalleryImageLoader {

    fun loadImage(uid: Long, path: String?, imageView: ImageView) {
        // Both branches build the same request apart from its data: crossfade on, hardware bitmaps
        // off, and enqueued on the context's loader, so the call returns before the image arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, uid 42 gives the external images content URI with /42 appended.
            val uri: Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uid.toString())
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                    .data(uri)
                    .target(imageView)
                    .crossfade(true)
                    .allowHardware(false)
                    .build()
            imageLoader.enqueue(request)
        } else {
            val file = File(path ?: "")
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .crossfade(true)
                    .allowHardware(false)
                    .build()
            imageLoader.enqueue(request)
        }
    }
}
