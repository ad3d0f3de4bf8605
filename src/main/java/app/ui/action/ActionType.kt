/*
 * Sealed base for UI actions, pairing a name with drawable and string resources.
 */
package app.ui.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ActionType(
    val name: String,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
)
