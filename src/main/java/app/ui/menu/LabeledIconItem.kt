/*
 * Sealed menu-item base holding a type code plus title and icon resource ids.
 */
package app.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class LabeledIconItem(
    val type: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
)
