/*
 * The light theme choice: one shared instance, LIGHT, with mode 2, the light_theme label and the
 * moon icon.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

class LightTheme private constructor(mode: Int, @StringRes nameRes: Int, @DrawableRes iconRes: Int) : ThemeOption(mode, nameRes, iconRes) {
    companion object {
        @JvmField
        val LIGHT = LightTheme(2, R.string.light_theme, R.drawable.ic_moon)
    }
}
