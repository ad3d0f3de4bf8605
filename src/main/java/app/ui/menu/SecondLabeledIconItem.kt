/*
 * Concrete LabeledIconItem whose shared DEFAULT instance has type 0, unlike the first item's 1,
 * and uses the second title string with the support icon.
 */
package app.ui.menu

import app.R

class SecondLabeledIconItem(
    type: Int,
    titleRes: Int,
    iconRes: Int,
) : LabeledIconItem(
    type = type,
    titleRes = titleRes,
    iconRes = iconRes
) {
    companion object {
        val DEFAULT = SecondLabeledIconItem(
            type = 0,
            titleRes = R.string.main_navigation_more_second_item_title,
            iconRes = R.drawable.ic_home_menu_support
        )
    }
}
