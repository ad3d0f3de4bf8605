package app.dorvonor

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/**
 * The row shown when the user has no project in the course yet: its button asks to create the
 * final project.
 */
class ActionRowFactory(
    @LayoutRes layout: Int,
    private val listener: ActionListener,
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
        ActionRowViewHolder(inflate(viewGroup), listener)
}

class ActionRowViewHolder(
    view: View,
    private val listener: ActionListener,
) : BaseViewHolder<Identifiable>(view) {

    private val button: Button = view.findViewById(R.id.create_project_button)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.create_project_button))

    /** A row still loading keeps its button disabled. */
    override fun bindItem(item: Identifiable) {
        val row = item as UserCurrentProjectEmptyStateRow
        button.isEnabled = !row.isLoading
        button.setOnClickListener { listener.onRetry() }
    }
}
