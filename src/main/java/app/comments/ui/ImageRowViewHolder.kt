/*
 * Binds a PostGridImageRow into a rounded image view, loads a small-size resolved URL with Coil,
 * and routes taps through RowClickListener to the ImageLoader listener.
 */
package app.comments.ui

import android.view.View
import app.paging.Identifiable
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageRowViewHolder(
    view: View,
    val listener: ImageLoader
) : BaseViewHolder<Identifiable>(view), KoinComponent {

    /**
     * The holder's root view must itself be a ShapeableImageView; otherwise construction throws
     * ClassCastException.
     */
    val imageView = view as ShapeableImageView
    private val imageUrlProvider by inject<ImageUrlResolver>()


    override fun bindItem(item: Identifiable) {
        val row = (item as PostGridImageRow)

        // The corner radius is reapplied on every bind from the shared dimension, so a recycled
        // view keeps the same shape.
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(imageView.context.resources.getDimension(R.dimen.course_progress_corner_radius))
            .build()

        val src = imageUrlProvider.resolve(row.imageUrl, ImageUrlResolver.ImageSize.SMALL)
        imageView.load(src) {
            crossfade(true)
        }
        // Type 0 selects the image branch in RowClickListener.
        imageView.setOnClickListener(RowClickListener(this, row, 0))

    }

}
