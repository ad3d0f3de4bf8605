/*
 * The system theme choice: the private constructor leaves SYSTEM as the only instance, with mode 1
 * and the system-mode icon.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

class SystemTheme private constructor(mode: Int, @StringRes nameRes: Int, @DrawableRes iconRes: Int) : ThemeOption(mode, nameRes, iconRes) {
    companion object {
        @JvmField
        val SYSTEM = SystemTheme(1, R.string.system_theme, R.drawable.ic_system_mode_universal)
    }
}
