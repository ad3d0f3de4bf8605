/*
 * Binds a CourseProjectItemRow to a project card. The cover loads through Coil with a color
 * placeholder. The avatar URL is first resolved to the lowest size through the injected
 * ImageUrlResolver and then loaded with one drawable serving as both placeholder and error image.
 * The user name is set, and debounced clicks anywhere on the card go to the listener together with
 * the row. The child views are looked up once, at construction, and a missing one throws.
 */
package telvonia

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.ui.setDebouncedClickListener
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import coil.load
import coil.size.Scale
import com.google.android.material.imageview.ShapeableImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseProjectItemViewHolder(
    private val view: View,
    private val listener: ProjectClickListener,
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    /**
     * The resolver is fetched from Koin on the first bind that reads value.
     */
    private val imageUrlResolverLazy = inject<ImageUrlResolver>()

    private val coverImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362935)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362935))
    private val avatarImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363526)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363526))
    private val userNameView = ViewBindings.findChildViewById<TextView>(view, 2131363538)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363538))
    /**
     * This cast requires the inflated root to be a ConstraintLayout; any other root throws at
     * construction.
     */
    private val container = view as androidx.constraintlayout.widget.ConstraintLayout

    override fun bindItem(item: Identifiable) {
        // This is an unchecked cast, so any other item type throws ClassCastException.
        val row = item as CourseProjectItemRow

        // Imagen de portada
        coverImage.load(row.coverUrl) {
            // This asks Coil for a software bitmap instead of a hardware one.
            allowHardware(false)
            crossfade(true)
            // The qualified this is needed because, inside this lambda, plain this refers to
            // Coil's request builder rather than the holder.
            placeholder(ColorDrawable(ContextCompat.getColor(this@CourseProjectItemViewHolder.context, 2131099822)))
        }

        // Avatar
        val avatarUrl = imageUrlResolverLazy.value.getUserImageUrl(
            row.userAvatar,
            ImageUrlResolver.ImageSize.LOWEST
        )
        avatarImage.load(avatarUrl) {
            // Using the same drawable for the placeholder and the error image makes a failed
            // avatar load look the same as one still loading.
            placeholder(2131231415)
            error(2131231415)
            scale(Scale.FILL)
        }

        // Nombre del usuario
        userNameView.text = row.userName

        // Click en toda la tarjeta
        container.setDebouncedClickListener {
            // The listener is replaced on each bind, so a click reports the row currently shown
            // and not one from an earlier bind.
            listener.onProjectClick(it, row)
        }
    }
}
