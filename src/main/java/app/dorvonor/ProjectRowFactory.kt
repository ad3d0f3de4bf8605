package app.dorvonor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import coil.load

/**
 * Rows of a course's projects list: each shows the project's cover and opens the project when
 * tapped.
 */
class ProjectRowFactory(
    @LayoutRes layout: Int,
    private val listener: ProjectClickListener,
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
        ProjectRowViewHolder(inflate(viewGroup), listener)
}

class ProjectRowViewHolder(
    view: View,
    val listener: ProjectClickListener,
) : BaseViewHolder<Identifiable>(view) {

    private val cover: ImageView = view.findViewById(R.id.image)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))

    /** A row still loading shows no cover and takes no taps. */
    override fun bindItem(item: Identifiable) {
        val row = item as ProjectItemRow
        if (row.isLoading) {
            cover.setImageDrawable(null)
            itemView.setOnClickListener(null)
        } else {
            cover.load(row.coverUrl)
            itemView.setOnClickListener { listener.onProjectClick(row.projectId) }
        }
    }
}
