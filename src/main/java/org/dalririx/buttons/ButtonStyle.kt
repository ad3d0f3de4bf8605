package org.dalririx.buttons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.dalririx.R

/**
 * The looks of [Button], with the attribute id that picks each one (4 is the default), its
 * background and its label colour.
 */
enum class ButtonStyle(
    val id: Int,
    @DrawableRes val background: Int,
    @ColorRes val textColor: Int,
) {
    BLUE_OUTLINED(3, R.drawable.button_blue_outlined_background, R.color.button_blue),
    RED_SOLID(4, R.drawable.button_red_solid_background, R.color.white),
}
