package app.gallery2

import app.fullscreen.FullScreenImage
import fullscreen.thumbnail.FullscreenImageRenderable

/**
 * Single shared instance; the mapper keeps no state, so every caller can use it.
 */
object ImageMappers {

    val imageItemsMapper = ImageItemsMapper()

    /** The viewer's thumbnails, with the image at [activePosition] marked active. */
    fun toThumbnails(images: List<FullScreenImage>, activePosition: Int): List<FullscreenImageRenderable> =
        images.mapIndexed { index, image -> FullscreenImageRenderable(image, index == activePosition) }
}
