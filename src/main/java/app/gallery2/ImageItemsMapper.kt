/*
 * Maps images to renderables in list order, flagging only the one whose index equals
 * initialIndexToScroll; a negative or out-of-range index flags none.
 */
package app.gallery2

import app.fullscreen.FullScreenImage
import fullscreen.thumbnail.FullscreenImageRenderable

class ImageItemsMapper : (List<FullScreenImage>, Int) -> List<FullscreenImageRenderable> {

    override fun invoke(
        imagesUrls: List<FullScreenImage>,
        initialIndexToScroll: Int
    ): List<FullscreenImageRenderable> {
        return imagesUrls.mapIndexed { index, fullScreenImage ->
            FullscreenImageRenderable(
                fullScreenImage,
                index == initialIndexToScroll
            )
        }
    }
}
