package viewext

import android.content.res.ColorStateList
import com.google.android.material.tabs.TabLayout

/**
 * Gives every tab's text and the indicator one colour, for the page [pageNumber] that is not
 * accessible; the selected tab (the page shown) stays as it is.
 */
fun applyDefaultTabColor(tabLayout: TabLayout, pageNumber: Int, color: Int) {
    tabLayout.setTabTextColors(color, color)
    tabLayout.setSelectedTabIndicatorColor(color)
}

/**
 * Colours the tabs for the accessible page [pageNumber]: the selected tab's text and the indicator
 * take the selected colours, the other tabs the track colour; the selected tab stays as it is.
 */
fun applySelectedTabColors(tabLayout: TabLayout, pageNumber: Int, selectedColor: Int, trackColor: Int, indicatorColor: Int) {
    tabLayout.tabTextColors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(selectedColor, trackColor)
    )
    tabLayout.setSelectedTabIndicatorColor(indicatorColor)
}
