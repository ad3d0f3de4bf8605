package app.feed

import app.comments.ui.EditorImageRow
import app.comments.ui.ImageCarouselRow
import app.course.models.ImageEditor

/** These editor images (each an ImageEditor) as one carousel row, in order. */
internal fun List<*>.toGalleryMapper(): ImageCarouselRow =
    ImageGalleryMappers.imagesToGalleryMapper(map { it as ImageEditor })

/** This editor image (an ImageEditor) as a carousel item. */
internal fun Any?.toImageItem(): EditorImageRow = ImageGalleryMappers.imageItemMapper(this as ImageEditor)
