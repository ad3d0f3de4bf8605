/*
 * Binds a ProjectRow to the project item layout: it turns the cover path into a medium-size URL,
 * loads it with Coil using rounded corners and a placeholder, and sends row taps to the
 * MessageView.
 */
package app.profile.labels

import android.view.View
import android.widget.ImageView
import app.paging.Identifiable
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import databinding.LayoutProjectItemBinding
import lesson.ui.MessageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProjectRowViewHolder(
    view: View,
    val listener: MessageView,
) : BaseViewHolder<Identifiable>(view), KoinComponent {

    val binding = LayoutProjectItemBinding.bind(view)

    val imageView: ImageView = binding.image

    /**
     * Koin resolves this lazily on first access, so an ImageUrlResolver must be registered before
     * the first bind.
     */
    private val imageUrlProvider by inject<ImageUrlResolver>()

    override fun bindItem(item: Identifiable) {
        // Any item that is not a ProjectRow throws ClassCastException here; after the cast, item
        // is used as a ProjectRow.
        item as ProjectRow

        val url = imageUrlProvider.buildUrl(
            item.coverUrl,
            ImageUrlResolver.ImageSize.MEDIUM
        )
        with(binding) {
            imageView.load(url) {
                allowHardware(false)
                transformations(RoundedCornersTransformation(context.resources.getDimension(R.dimen.default_card_corner_radius)))
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
                crossfade(true)
            }

            root.setOnClickListener {
                // The click listener is set again on every bind, so a recycled holder reports the
                // row it last bound, always with index 0.
                listener.onMessageClicked(item, 0)
            }
        }
    }
}
