/*
 * Editing operations on the rows of a post editor, each taking the current list and returning a
 * new one while leaving the input unchanged, so callers replace their state with the result. Text
 * rows and image galleries go on the end, and images are added to or removed from the carousel at
 * a given position.
 */
package app.feed

import app.comments.ui.EditorImageRow
import app.comments.ui.EditorTextRow
import app.comments.ui.ImageCarouselRow
import app.paging.Labeled

object ContentListOps {
    val appendImage: (currentContent: List<Labeled>, images: List<*>) -> List<Labeled> =
        { currentContent, images ->
            val imageData = images.toGalleryMapper()

            currentContent.toMutableList().apply {
                add(imageData)
            }
        }

    /**
     * Only the row at index changes, and only if it is an ImageCarouselRow; the new images go
     * after its existing ones. Any other row there, or an index outside the list, gives the rows
     * back unchanged.
     */
    val insertImagesAt: (currentContent: List<Labeled>, images: List<*>, index: Int) -> List<Labeled> =
        { currentContent, images, index ->
            val newContent =
                currentContent.mapIndexed { contentIndex, contentItem ->
                    var mappedItem: Labeled = contentItem

                    if (contentIndex == index && mappedItem is ImageCarouselRow) {
                        mappedItem =
                            ImageCarouselRow(
                                imageRenderables =
                                    mappedItem.imageRenderables.toMutableList().apply {
                                        addAll(images.map { it.toImageItem() })
                                    }
                            )
                    }
                    mappedItem
                }
            newContent
        }

    val appendText: (currentContent: List<Labeled>, text: String) -> List<Labeled> =
        { currentContent, text ->
            currentContent.toMutableList().apply {
                add(EditorTextRow(text = text))
            }
        }

    val removeItemAt: (currentContent: List<Labeled>, index: Int) -> List<Labeled> =
        { currentContent, index ->
            currentContent.toMutableList().apply {
                // Throws IndexOutOfBoundsException when index is outside the list.
                removeAt(index)
            }
        }

    /**
     * Removes the image at imageIndex from the carousel at carouselIndex, then drops that carousel
     * once it holds no EditorImageRow. Example: a carousel at 2 holding [a, b]; a call with (0, 2)
     * leaves [b], and a second call empties it, so the list loses position 2.
     */
    val moveImage: (
        currentContent: List<Labeled>,
        imageIndex: Int,
        carouselIndex: Int
    ) -> List<Labeled> =
        { currentContent, imageIndex, carouselIndex ->

            val items = currentContent.mapIndexed { contentIndex, contentItem ->
                var mappedItem: Labeled = contentItem
                if (mappedItem is ImageCarouselRow) {
                    if (carouselIndex == contentIndex) {
                        // If carouselIndex is outside the list, the lookup below throws; a row
                        // there that is not a carousel comes back untouched.
                        mappedItem = removeImageAt(mappedItem, imageIndex)
                    }
                }
                mappedItem
            }.toMutableList()

            val carousel = items[carouselIndex]
            if (carousel is ImageCarouselRow) {
                var hasImages = false
                carousel.imageRenderables.map { renderable ->
                    if (renderable is EditorImageRow) {
                        hasImages = true
                    }
                }

                // Only EditorImageRow counts, so a carousel holding only other renderables is
                // removed too.
                if (!hasImages) {
                    items.removeAt(carouselIndex)
                }
            }
            items
        }

    val removeImageAt: (carousel: ImageCarouselRow, index: Int) -> ImageCarouselRow =
        { carousel, index ->
            val images = carousel.imageRenderables.toMutableList()
            images.removeAt(index)
            ImageCarouselRow(imageRenderables = images)
        }
}
