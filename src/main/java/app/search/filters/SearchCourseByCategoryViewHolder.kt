/*
 * Binds one filter row to a checkbox and a title. init looks up both child views and fails fast if
 * either is missing. bindItem then writes the filter's name and selection and attaches fresh
 * listeners, so a recycled holder never keeps the previous row's callbacks.
 */
package app.search.filters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.SearchFilterCivItemBinding
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox

class SearchCourseByCategoryViewHolder(
    view: View,
    val listener: SearchRowListener
) : BaseViewHolder<Identifiable>(view) {

    val binding: SearchFilterCivItemBinding

    init {
        // missingId tracks which lookup ran last, so the exception names the first view not found;
        // the title is only looked up when the checkbox exists.
        var missingId = 2131363228
        val progress = CommonUtils.findChildViewById(view, 2131363228) as MaterialCheckBox?
        var title: TextView? = null
        if (progress != null) {
            missingId = 2131363229
            title = CommonUtils.findChildViewById(view, 2131363229) as TextView?
        }
        if (progress == null || title == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = SearchFilterCivItemBinding(view as ConstraintLayout, progress, title)
    }

    override fun bindItem(item: Identifiable) {
        // Only SearchFilterRow items may reach this holder; any other type throws
        // ClassCastException.
        val label = item as SearchFilterRow

        binding.run {
            title.text = label.filter.name
            // The old listener is removed before isChecked is set, so restoring state during
            // binding does not report a change for this row or an earlier one.
            progress.setOnCheckedChangeListener(null)
            progress.isChecked = label.filter.selected
            // A row click goes through kind 0, which toggles the checkbox and so reaches the
            // checked listener attached below.
            searchFiltersListener.setOnClickListener(SearchClickHandler(this@SearchCourseByCategoryViewHolder,
                kind = INDEX
            ))
            progress.setOnCheckedChangeListener(SearchFilterCheckedListener(label, this@SearchCourseByCategoryViewHolder))
        }
    }

    companion object {
        private const val INDEX = 0
    }
}
