/*
 * Shows a video row's cover image and opens the video screen when the card is tapped. The
 * constructor checks that the play overlay and cover views exist and requires the root view to be
 * a CardView. bindItem loads the cover URL asynchronously and navigates with the embed link as the
 * videoId argument.
 */
package app.projectviewer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import androidx.viewbinding.ViewBindings

class VideoRowViewHolder(view: View ) : BaseViewHolder<Identifiable>(view), KoinComponent {

    val coverImage: ImageView
    val cardView: CardView

    init {
        // The play overlay is only checked for presence
        ViewBindings.findChildViewById<ImageView>(view, R.id.play) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.play)}"
        )

        coverImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.image)}"
        )

         cardView = view as CardView
    }

    /**
     * Koin lookups from this holder go through the global Koin context, which must already be
     * started before any lookup is made.
     */
    override fun getKoin(): Koin = GlobalContext.get()


    companion object {
        const val VIEW_TYPE_ID = 0
    }

    override fun bindItem(item: Identifiable) {
        val viewModel = item as ProjectViewerVideoRow

        val imageLoader = Coil.imageLoader(coverImage.context)
        val request = ImageRequest.Builder(coverImage.context)
        request.data(viewModel.embedCoverUrl)
        request.target(coverImage)
        // Crossfade animates the change from the placeholder to the loaded cover, and hardware
        // bitmaps are turned off for this load.
        request.crossfade(true)
        request.allowHardware(false)
        request.placeholder(2131099821)
        imageLoader.enqueue(request.build())

        // Each bind replaces the listener, and the new one captures that bind's view model, so a
        // tap opens the most recently bound video.
        cardView.setOnClickListener {

            itemView.findNavController().navigate(
                R.id.action_projectFragment_to_youtubeVideoFragment,
                Bundle().also {
                    it.putString("videoId", viewModel.embedLink)
                }
            )

        }
    }

}
