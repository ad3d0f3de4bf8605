/*
 * Turns edited post rows back into PostContentItem values. An EditorTextRow gives a "text" item
 * with its text, and each EditorImageRow inside an ImageCarouselRow gives an "image" item with the
 * base64 its ImageEditor holds, such as the value DispatchedAction's step 0 stores.
 */
package app.feed

import app.comments.ui.EditorImageRow
import app.comments.ui.EditorTextRow
import app.comments.ui.ImageCarouselRow
import app.course.models.PostContentItem
import app.paging.Labeled

/**
 * Order follows the rows, then the images within each carousel, and other rows and other carousel
 * members add nothing. Example: [text "a", carousel[img1, img2], LoadingRow] gives text "a",
 * image, image.
 */
object RenderableMapper {
    /**
    Maps our internal UI Renderables back to PostContentItem objects.
     */
    val toRenderables: (renderablesList: List<Labeled>) -> List<PostContentItem> = { renderablesList ->
        val postContentItems: MutableList<PostContentItem> = mutableListOf()

        renderablesList.map { renderable ->
            when (renderable) {
                is EditorTextRow ->
                    postContentItems.add(
                        PostContentItem(
                            "text",
                            renderable.text
                        )
                    )
                is ImageCarouselRow ->
                    renderable.imageRenderables.map { imageRenderable ->
                        when (imageRenderable) {
                            is EditorImageRow ->
                                postContentItems.add(
                                    PostContentItem(
                                        "image",
                                        imageRenderable.imageEditor.base64
                                    )
                                )
                        }
                    }
                // There are a few renderables that have no serializable models.
                else ->
                    PostContentItem("", "")
            }
        }

        postContentItems
    }

    /** [toRenderables], called as the mapper itself. */
    operator fun invoke(renderablesList: List<Labeled>): List<PostContentItem> = toRenderables(renderablesList)
}
