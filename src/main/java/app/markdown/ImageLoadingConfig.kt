package app.markdown

import imaging.ImageLoader

import android.content.Context

/**
 * placeHolder is a resource id, filled from imagePlaceHolderRes.
 */
class ImageLoadingConfig(
    val context: Context,
    val imageLoader: ImageLoader,
    val placeHolder: Int,
)
