package viewext

import android.content.res.ColorStateList
import com.google.android.material.tabs.TabLayout

/** Gives every tab's text and the indicator one colour; the page's tab stays selected. */
fun applyDefaultTabColor(tabLayout: TabLayout, pageNumber: Int, color: Int) {
    tabLayout.setTabTextColors(color, color)
    tabLayout.setSelectedTabIndicatorColor(color)
    tabLayout.getTabAt(pageNumber)?.select()
}

/**
 * Marks the page's tab: its text and the indicator take the selected colours, the other tabs the
 * track colour.
 */
fun applySelectedTabColors(tabLayout: TabLayout, pageNumber: Int, selectedColor: Int, trackColor: Int, indicatorColor: Int) {
    tabLayout.tabTextColors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(selectedColor, trackColor)
    )
    tabLayout.setSelectedTabIndicatorColor(indicatorColor)
    tabLayout.getTabAt(pageNumber)?.select()
}
