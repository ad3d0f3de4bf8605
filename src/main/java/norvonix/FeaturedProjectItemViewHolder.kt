/*
 * Shows one FeaturedProjectItemRow, either as a placeholder or as a thumbnail loaded with Coil,
 * with a debounced click that sends the content id to the listener. Holders are reused, so each
 * branch resets what the other sets: the visibility of both views and the root click listener.
 */
package norvonix

import android.view.View
import app.listener.ValueListener
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import coil.load
import coil.transform.RoundedCornersTransformation

class FeaturedProjectItemViewHolder(
    val view: View,
    private val listener: ValueListener?
) : BaseViewHolder<Identifiable>(view) {

    private val binding = LibraryFeaturedprojectItemBinding.bind(view)

    override fun bindItem(item: Identifiable) {

        // Any item that is not a FeaturedProjectItemRow fails here with a ClassCastException.
        val type = (item as FeaturedProjectItemRow).type

        when (type) {
            FeaturedProjectItemRow.Type.DefaultType -> {
                binding.featuredProjectItemPlaceholder.setVisible()
                binding.featuredProjectItemThumbnail.setGone()
                // Removes a click listener left from an earlier Content binding, so a placeholder
                // cell does nothing when clicked.
                binding.root.setOnClickListener(null)
            }

            is FeaturedProjectItemRow.Type.Content -> {
                binding.featuredProjectItemPlaceholder.setGone()

                // apply returns its receiver, so content is the same Content as type, and the
                // click lambda reads its id.
                val content = type.apply {
                    binding.featuredProjectItemThumbnail.apply {
                        setVisible()
                        load(imageUrl) {
                            // Asks Coil not to use a hardware bitmap for this image.
                            allowHardware(false)
                            crossfade(true)
                            // Rounds the corners by the shared_radius_5 dimension, converted to
                            // pixels by getDimension.
                            transformations(RoundedCornersTransformation(
                                itemView.resources.getDimension(R.dimen.shared_radius_5)
                            ))
                        }
                    }
                }

                // Uses 500 ms as the debounce interval; when the listener is null, a click does
                // nothing.
                binding.root.setDebouncedClickListener(500L) {
                    listener?.accept(content.id)
                }
            }
        }
    }
}
