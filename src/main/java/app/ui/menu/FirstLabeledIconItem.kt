/*
 * Concrete LabeledIconItem whose shared DEFAULT instance has type 1 and pairs the first navigation
 * item's title string with the software icon.
 */
package app.ui.menu

import app.R

class FirstLabeledIconItem(
    type: Int,
    titleRes: Int,
    iconRes: Int,
) : LabeledIconItem(
    type = type,
    titleRes = titleRes,
    iconRes = iconRes
) {
    companion object {
        val DEFAULT = FirstLabeledIconItem(
            type = 1,
            titleRes = R.string.main_navigation_more_first_item_title,
            iconRes = R.drawable.ic_home_menu_our_software
        )
    }
}
