/*
 * Binds one project row into a card: the cover loads through Coil, and the counters, title and
 * author are written as text. The published flag picks between a visible counter area with a green
 * label and a hidden counter area with an orange drafts label. Every child view is found once at
 * construction, so a layout lacking any of them fails there. Icon and cover taps go to the
 * optional listener with the row's project id and published flag.
 */
package app.dorvonor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.color.ColorLoader
import app.paging.Identifiable
import app.ui.setDebouncedClickListener
import app.viewholder5.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import coil.Coil
import coil.request.ImageRequest

/**
 * Looks up a view that the layout requires and fails with the view's resource name when it is missing.
 */
private fun <T : View> findRequiredView(parent: View, id: Int): T =
    parent.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

class UserCurrentProjectViewHolder(
    view: View,
    private val listener: ProjectActionListener?
) : BaseViewHolder<Identifiable>(view) {

    private val coverImage: ShapeableImageView = findRequiredView(view, R.id.cover)

    private val statusLayout: ConstraintLayout = findRequiredView(view, R.id.covered_layout)

    // Counters are searched for inside the status layout, so they must be its descendants rather
    // than sitting elsewhere in the card.
    private val commentsText: TextView = findRequiredView(statusLayout, R.id.comments_counter_textview)

    // Required by the layout, not otherwise used
    private val commentsImage: ImageView = findRequiredView(statusLayout, R.id.comments_counter_imageview)

    private val likesText: TextView = findRequiredView(statusLayout, R.id.likes_counter_textview)

    // Required by the layout, not otherwise used
    private val likesImage: ImageView = findRequiredView(statusLayout, R.id.likes_counter_imageview)

    private val viewsText: TextView = findRequiredView(statusLayout, R.id.views_counter_textview)

    // Required by the layout, not otherwise used
    private val viewsImage: ImageView = findRequiredView(statusLayout, R.id.views_counter_imageview)

    private val iconView: ImageView = findRequiredView(view, R.id.icon)

    private val authorText: TextView = findRequiredView(view, R.id.info_textview)

    // Required by the layout, not otherwise used
    private val statusIcon: TextView = findRequiredView(view, R.id.project_status_icon)

    private val publishedText: TextView = findRequiredView(view, R.id.project_status_textview)

    private val titleText: TextView = findRequiredView(view, R.id.title_textview)

    // The cast result is discarded; a root of any other type throws ClassCastException when the
    // holder is built.
    init {
        // The layout root must be a ConstraintLayout
        view as ConstraintLayout
    }

    // The two branches cover both flag values; drafts hide the whole counter area but still
    // relabel the status text.
    private fun resolveStatus(isPublished: Boolean) {
        when {
            isPublished -> {
                statusLayout.isVisible = true
                publishedText.let {
                    it.text = it.context.getString(R.string.project_status_published_text)
                    it.setTextColor(ColorLoader.loadColor(it.context, R.color.materialGreenA900))
                }
            }
            !isPublished -> {
                statusLayout.isVisible = false
                publishedText.let {
                    it.text = it.context.getString(R.string.project_status_drafts_text)
                    it.setTextColor(ColorLoader.loadColor(it.context, R.color.materialOrange900))
                }
            }
        }
    }

    override fun bindItem(item: Identifiable) {
        // Any other Identifiable, such as the empty-state row, makes this cast throw.
        val row = item as UserCurrentProjectRow
        val isPublished = row.isPublished

        // A new request is enqueued on every bind with the cover as its target. The placeholder
        // shows while loading and on failure, and allowHardware(false) asks for a non-hardware
        // bitmap.
        coverImage.also {
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
            request.data(row.coverUrl)
            request.target(it)
            request.placeholder(R.drawable.drawable_image_view_placeholder)
            request.error(R.drawable.drawable_image_view_placeholder)
            request.crossfade(true)
            request.allowHardware(false)
            imageLoader.enqueue(request.build())
        }

        resolveStatus(isPublished)

        // Counters are written even for drafts, where the status layout holding them is hidden.
        commentsText.text = row.commentsCount.toString()
        likesText.text = row.likesCount.toString()
        viewsText.text = row.viewedCount.toString()

        titleText.text = row.projectTitle
        authorText.text = row.authorName

        // Listeners are reset on each bind so they capture the current row; with a null listener,
        // taps do nothing.
        iconView.setDebouncedClickListener {
            listener?.onViewClick(row.projectId, isPublished)
        }

        coverImage.setDebouncedClickListener {
            listener?.onCoverClick(row.projectId, isPublished)
        }
    }
}
