/*
 * Wraps editor images into one carousel row. Each ImageEditor becomes an EditorImageRow in input
 * order, and these rows are gathered into a mutable list inside an ImageCarouselRow.
 */
package app.feed

import app.comments.ui.EditorImageRow
import app.comments.ui.ImageCarouselRow
import app.course.models.ImageEditor

/**
 * Collection of mappers that build the image carousel row from editor images.
 */
class ImageGalleryMappers {

    companion object {
        val imagesToGalleryMapper = ImagesToGalleryMapper
        val imageItemMapper = ImageItemMapper
    }

    object ImagesToGalleryMapper : (List<ImageEditor>) -> ImageCarouselRow? {

        /**
         * The declared function type allows null, but this override never returns it. An empty
         * input gives a carousel with an empty list.
         */
        override fun invoke(imagesArray: List<ImageEditor>): ImageCarouselRow {
            return ImageCarouselRow(
                imageRenderables = imagesArray
                    .map(imageItemMapper)
                    .toMutableList()
            )
        }
    }

    object ImageItemMapper : (ImageEditor) -> EditorImageRow {

        override fun invoke(image: ImageEditor): EditorImageRow {
            return EditorImageRow(image)
        }
    }
}
