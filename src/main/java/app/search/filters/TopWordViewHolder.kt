/*
 * Shows a TopWordRow as a chip labelled with the word, and a click passes that word to
 * onCourseByCategoryClicked. The constructor finds the chip once, requires a ConstraintLayout root
 * and keeps the chip in a DispatchingCallback2 for later binds.
 */
package app.search.filters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.DispatchingCallback2
import app.courses.callbacks2.CategoryCallbacks
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.chips.ChipTextIconView

class TopWordViewHolder(
    val view: View,
    val listener: CategoryCallbacks
) : BaseViewHolder<Identifiable>(view) {

    private val binding: DispatchingCallback2?

    init {
        // A missing chip throws with its resource name when the holder is created.
        val topWord = ViewBindings.findChildViewById<ChipTextIconView>(view, 2131362075)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362075))
        // The root of the layout is a ConstraintLayout
        view as ConstraintLayout
        binding = DispatchingCallback2(topWord, 5)
    }

    override fun bindItem(item: Identifiable) {
        // Other item types throw ClassCastException.
        val row = item as TopWordRow
        binding?.topWord?.label = row.title
        // The click listener is replaced on each bind, so the reported word always matches the row
        // currently shown.
        binding?.topWord?.setOnClickListener {
            listener.onCourseByCategoryClicked(row.title)
        }
    }
}
