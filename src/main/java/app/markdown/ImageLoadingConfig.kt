/*
 * Builds the Coil request for each markdown image, and stops it through its Disposable when
 * Markwon cancels the drawable.
 */
package app.markdown

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.coil.CoilImagesPlugin

import android.content.Context

class ImageLoadingConfig(
    val context: Context,
    val imageLoader: ImageLoader,
    val placeHolder: Int,
) : CoilImagesPlugin.CoilStore {

    // Each markdown image is fetched from its destination, showing placeHolder until it loads.
    override fun load(drawable: AsyncDrawable): ImageRequest =
        ImageRequest.Builder(context)
            .data(drawable.destination)
            .placeholder(placeHolder)
            .build()

    /**
     * Disposing the handle stops the image request so its result is not delivered.
     */
    override fun cancel(disposable: Disposable) {
        disposable.dispose()
    }
}
