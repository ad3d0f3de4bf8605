/*
 * Builds the holder for a project list heading and binds a ProjectsTitleRow into its title text,
 * formatting the count through a string resource.
 */
package app.dorvonor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/**
 * The heading of a course's projects list, with how many projects it holds.
 */
class ProjectsTitleRowFactory(@LayoutRes layout: Int) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
        ProjectsTitleRowViewHolder(inflate(viewGroup))
}

class ProjectsTitleRowViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {

    /**
     * A layout without projects_title fails when the holder is built, and the error names the
     * resource.
     */
    private val title: TextView = view.findViewById(R.id.projects_title)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.projects_title))

    /** A heading still loading stays empty. */
    override fun bindItem(item: Identifiable) {
        val row = item as ProjectsTitleRow
        // A loading heading shows an empty string whatever its count; otherwise a totalCount of 3
        // is formatted into course_projects_title with 3 as its argument.
        title.text = if (row.isLoading) "" else context.getString(R.string.course_projects_title, row.totalCount)
    }
}
