/*
 * The dark theme choice: one shared instance with mode 3, the dark_theme label and the sun icon.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

class DarkTheme private constructor(mode: Int, @StringRes nameRes: Int, @DrawableRes iconRes: Int) : ThemeOption(mode, nameRes, iconRes) {
    companion object {
        @JvmField
        val DARK = DarkTheme(3, R.string.dark_theme, R.drawable.ic_sun)
    }
}
