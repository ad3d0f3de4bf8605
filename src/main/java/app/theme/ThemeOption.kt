/*
 * Sealed base of the theme choices, holding a mode plus label and icon resource ids.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ThemeOption(val mode: Int, @StringRes val nameRes: Int, @DrawableRes val iconRes: Int)
