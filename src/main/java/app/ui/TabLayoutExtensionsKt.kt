/*
 * Switches whether one tab of a TabLayout responds to touch, and recolors its label. disableTab
 * paints the label a fixed color. enableTab resets the label and then reapplies the layout's
 * normal and selected colors.
 */
package app.ui

import androidx.annotation.ColorInt
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

fun disableTab(
    t: TabLayout,
    index: Int,
    @ColorInt color: Int,
) {
    val tab = t.getTabAt(index)
    tab?.view?.isEnabled = false
    // The label is taken as the second child of the tab view. If that child is missing or is not a
    // MaterialTextView, only the enabled state changes.
    val tabLayout =
        (((t.getTabAt(index)?.view)?.getChildAt(1)) as? MaterialTextView)
    // Manually color text of disabled
    tabLayout?.setTextColor(color)
}

fun enableTab(
    t: TabLayout,
    index: Int,
    @ColorInt colorNormal: Int,
    @ColorInt colorSelected: Int,
    @ColorInt colorDisabled: Int,
) {
    val tab = t.getTabAt(index)
    tab?.view?.isEnabled = true
    val tabLayout =
        (((t.getTabAt(index)?.view)?.getChildAt(1)) as? MaterialTextView)
    // Manually color text reset of disabled
    tabLayout?.setTextColor(colorDisabled)
    // Sets the normal and selected colors again through the layout-wide tab text colors.
    t.setTabTextColors(colorNormal, colorSelected)
}
