package app.search.filters

import android.widget.CompoundButton

/**
 * Keeps the filter of [row] selected as its checkbox is, then lets the dialog of [holder] compare
 * the selection with the one it opened with.
 */
class SearchFilterCheckedListener(
    private val row: SearchFilterRow,
    private val holder: SearchCourseByCategoryViewHolder,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        row.filter.selected = isChecked
        holder.listener.onClearFilters()
    }
}
