/*
 * Binds an ImagePostRow into a card showing the author's permalink as the name, the post image
 * with rounded corners and the author's avatar cropped to a circle. All three views are looked up
 * once, when the holder is built. Taps on the avatar, the name or the image all report the post's
 * image URL to the listener.
 */
package app.comments.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.imageview.ShapeableImageView

class ImagePostRowViewHolder(
    private val view: View,
    val listener: CommentActionListener?
) : BaseViewHolder<Identifiable>(view) {

    /**
     * findChildViewById returns null when the layout lacks the id, so a layout without these views
     * fails while the holder is being built, and the exception names the missing resource.
     */
    private val image: ShapeableImageView = ViewBindings.findChildViewById(view, R.id.image)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
    private val avatar: ImageView = ViewBindings.findChildViewById(view, R.id.avatar)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatar))

    /** The author's avatar, the view a tap on it is reported with. */
    val avatarView: ImageView get() = avatar
    private val name: TextView = ViewBindings.findChildViewById(view, R.id.name)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.name))

    /**
     * The cast only checks the type: a root of any other class throws ClassCastException during
     * construction.
     */
    init {
        // The card's root is expected to be a ConstraintLayout
        view as ConstraintLayout
    }

    override fun bindItem(item: Identifiable) {
        // Any other Identifiable throws ClassCastException here, so this view type may only be
        // bound with ImagePostRow items.
        val result = item as ImagePostRow
        // A row without a user gives null here, which leaves the name TextView empty.
        val bindingUserDataName = result.user?.permalink
        name.text = bindingUserDataName

        // The shape is rebuilt from the current model on each bind, so only the corner sizes
        // change and any other shape settings are kept.
        image.shapeAppearanceModel = image.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(image.context.resources.getDimension(R.dimen.cardCornerRadius))
            .build()
        image.load(result.image) {
            crossfade(true)
        }

        val circularAvatar = result.user?.avatarUrl
        // The default avatar drawable is shown while the avatar is loading, and the circle crop is
        // applied to the loaded image.
        avatar.load(circularAvatar) {
            placeholder(R.drawable.vec_avatar_default)
            transformations(CircleCropTransformation())
            crossfade(true)
        }

        // The click listeners are set again on every bind, so a recycled holder reports the row it
        // currently shows. A null image is sent as an empty string, and with no listener a tap
        // does nothing.
        avatar.setOnClickListener {
            listener?.onImageClicked(url = result.image ?: "")
        }
        name.setOnClickListener {
            listener?.onImageClicked(url = result.image ?: "")
        }
        image.setOnClickListener {
            listener?.onImageClicked(url = result.image ?: "")
        }
    }
}
