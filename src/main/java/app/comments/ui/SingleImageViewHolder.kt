/*
 * Shows one editor image in a carousel row. `bindItem` loads the image's `uri` into the holder
 * view with Coil and reports long presses to the optional listener, passing the holder's layout
 * position.
 */
package app.comments.ui

import android.view.View
import android.widget.ImageView
import databinding.ItemFeedbackImageRowBinding as AdCallbackHandler
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import org.koin.core.component.KoinComponent

class SingleImageViewHolder(
    view: View,
    val listener: ImageCarouselCallbacks?
) : BaseViewHolder<Identifiable>(view), KoinComponent {

    private val binding = AdCallbackHandler.bind(view)

    override fun bindItem(item: Identifiable) {
        item as EditorImageRow

        val imageView = binding.holder as ImageView
        val imageEditor = item.imageEditor

        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).apply {
            data(imageEditor.uri)
            target(imageView)
            // Turns off hardware bitmaps for this request, so the loaded drawable is
            // software-backed.
            allowHardware(false)
            crossfade(true)
        }.build())

        binding.root.setOnLongClickListener {
            // Returns true even when the listener is null, so every long press is consumed.
            listener?.onChildViewClicked(it, layoutPosition).let { true }
        }
    }
}
