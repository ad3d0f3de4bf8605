package tablayout

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Colours the title of the tab at [position]: [selectedTextDrawableId] while it is selected,
 * [unSelectedColorDrawableId] otherwise (each a colour int; a missing one keeps that state's colour), and
 * [selectedColorDrawableId] the indicator under the selected tab.
 */
fun TabLayout.setTabItemColoredTitle(
    position: Int,
    selectedTextDrawableId: Int? = null,
    selectedColorDrawableId: Int? = null,
    unSelectedColorDrawableId: Int? = null,
) {
    val tabView = getTabAt(position)?.view ?: return
    selectedColorDrawableId?.let(::setSelectedTabIndicatorColor)
    for (index in 0 until tabView.childCount) {
        val title = (tabView as ViewGroup).getChildAt(index) as? TextView ?: continue
        val current = title.textColors
        val selected = selectedTextDrawableId
            ?: current.getColorForState(intArrayOf(android.R.attr.state_selected), current.defaultColor)
        val unselected = unSelectedColorDrawableId ?: current.defaultColor
        title.setTextColor(
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(selected, unselected))
        )
    }
}
