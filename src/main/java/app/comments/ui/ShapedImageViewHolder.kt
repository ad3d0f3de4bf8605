/*
 * Binds an ImageContentItem into a rounded ShapeableImageView whose height follows the picture's
 * aspect ratio. After the view is laid out, it enqueues a Coil request whose ImageSizeTarget
 * receives the measured width, fixes the item's stored size and resizes the view. The click
 * listener is set in the same posted block.
 */
package app.comments.ui

import android.view.View
import app.paging.Identifiable
import app.util3.ColorHelper
import app.viewholder5.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShapedImageViewHolder(
    view: View,
    val listener: TopicItemClickListener
) : BaseViewHolder<Identifiable>(view), KoinComponent {

    /**
     * The holder's root view must itself be a ShapeableImageView, otherwise this cast fails when
     * the holder is built.
     */
    private val imageView = view as ShapeableImageView
    private val lazyDependency: ColorHelper by inject()

    /** The colour parser of the image placeholders. */
    val colorHelper: ColorHelper get() = lazyDependency

    override fun bindItem(item: Identifiable) {
        val content = item as ImageContentItem
        with(imageView) {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(context.resources.getDimension(R.dimen.cardCornerRadius))
                .build()
            // measuredWidth is read inside post, after layout. With a width of 1080 and a stored
            // size of 800x600, the target sets the height to 600*1080/800 = 810.
            post {
                // Runs once the view is measured, so the target can size the image to the current width
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(content.url)
                        .target(ImageSizeTarget(content, this@ShapedImageViewHolder, imageView, measuredWidth))
                        .build()
                )
                // The listener is attached only once the posted block runs, so a tap before then
                // does nothing. It reports originalUrl, while the request loads url.
                setOnClickListener {
                    listener.onImageClick(imageView, content.originalUrl)
                }
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
