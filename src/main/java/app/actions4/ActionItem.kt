package app.actions4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Base for action entries: a string key plus icon and label resources.
 */
sealed class ActionItem(val key: String, @DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    /** The icon and label, under the names the course landing's report sheet reads. */
    val icon: Int get() = iconRes
    val title: Int get() = labelRes
}
