/*
 * Shows a section header. init finds the title view and throws if the inflated layout lacks it.
 * bindItem copies the row's title into that view.
 */
package app.search.filters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.text.SearchSectionTitleItemBinding
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class SearchSectionTitleViewHolder(
    val view: View,
) : BaseViewHolder<Identifiable>(view) {

    val binding: SearchSectionTitleItemBinding

    init {
        val titleView = CommonUtils.findChildViewById(view, 2131363420) as TextView?
        if (titleView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363420)
            )
        }
        // the root view is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = SearchSectionTitleItemBinding(titleView, 6)
    }

    override fun bindItem(item: Identifiable) {
        // Only SearchSectionTitleRow items may reach this holder; any other type throws
        // ClassCastException.
        val sectionTitle = item as SearchSectionTitleRow

        binding.run {
            title.text = sectionTitle.title
        }
    }
}
