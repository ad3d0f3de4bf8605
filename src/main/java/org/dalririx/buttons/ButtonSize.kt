package org.dalririx.buttons

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import org.dalririx.R

/**
 * The three button sizes, with the attribute id that picks each one (1 big, 2 medium, 3 small),
 * the label's text appearance and the height, padding and icon dimensions, as the gray line
 * button sizes itself.
 */
enum class ButtonSize(
    val id: Int,
    @StyleRes val textAppearance: Int,
    @DimenRes val minHeight: Int,
    @DimenRes val horizontalPadding: Int,
    @DimenRes val iconSize: Int,
    @DimenRes val iconMargin: Int,
) {
    BIG(
        1,
        R.style.AktivGroteskMedium_Black_BodyHighLighted1,
        R.dimen.button_height_big,
        R.dimen.button_horizontal_padding_big,
        R.dimen.button_icon_size_big,
        R.dimen.button_icon_margin_big,
    ),
    MEDIUM(
        2,
        R.style.AktivGroteskMedium_Black_BodyHighLighted2,
        R.dimen.button_height_medium,
        R.dimen.button_horizontal_padding_medium,
        R.dimen.button_icon_size_medium,
        R.dimen.button_icon_margin_medium,
    ),
    SMALL(
        3,
        R.style.AktivGroteskMedium_Black_BodyHighLighted2,
        R.dimen.button_height_small,
        R.dimen.button_horizontal_padding_small,
        R.dimen.button_icon_size_small,
        R.dimen.button_icon_margin_small,
    ),
}
