package app.projectviewer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class VideoRowViewHolder(view: View ) : BaseViewHolder(view), nu.a_2 {

    val coverImage: ImageView
    val cardView: CardView

    init {
        // The play overlay is only checked for presence
        Cg.g_2.g<ImageView>(view, R.id.play) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.play)}"
        )

        coverImage = Cg.g_2.g<ImageView>(view, R.id.image) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.image)}"
        )

         // The root view must be a CardView, or holder creation throws ClassCastException.
         cardView = view as CardView
    }

    override fun getKoin(): mu.a_2 = nu.a_2.a_3.a()


    companion object {
        const val VIEW_TYPE_ID = 0
    }

    override fun bindItem(item: Identifiable) {
        val viewModel = item as ProjectViewerVideoRow

        val imageLoader = X2.a_2.a(coverImage.context)
        val request = i3.f_2.a_2(coverImage.context)
        request.c = viewModel.embedCoverUrl
        request.h(coverImage)
        request.b(true)
        request.r = false
        request.e(2131099821)
        imageLoader.a(request.a())

        // The listener is replaced on each bind, so it always uses the link of the current row.
        cardView.setOnClickListener {

            itemView.findNavController().navigate(
                R.id.action_projectFragment_to_youtubeVideoFragment,
                Bundle().also {
                    // The embed link is passed unchanged under the key "videoId".
                    it.putString("videoId", viewModel.embedLink)
                }
            )

        }
    }

}
