package app.tag

import org.dalririx.R

/**
 * The look of a tag: its text appearance, its background and, for gradient tags, the colours of
 * the text gradient. attrValue is the tag_style value that picks it in a layout.
 */
enum class TagType(
    val attrValue: Int,
    val styleRes: Int,
    val backgroundRes: Int,
    val colorRes: List<Int>? = null
) {
    RED(0, R.style.TagText_Light, R.drawable.bg_tag_red),
    WHITE_WITH_OPACITY(1, R.style.TagText_Light, R.drawable.bg_tag_white_with_opacity),
    BLUE(2, R.style.TagText_Light, R.drawable.bg_tag_blue),
    YELLOW(3, R.style.TagText_Dark, R.drawable.bg_tag_yellow),
    PINK(4, R.style.TagText_Dark, R.drawable.bg_tag_pink),
    KIWANO(5, R.style.TagText_Dark, R.drawable.bg_tag_kiwano),
    GRADIENT_PLUS(6, R.style.TagText_Light, R.drawable.bg_tag_plus_night, listOf(R.color.tag_plus_start, R.color.tag_plus_end)),
    PLUS_NIGHT(7, R.style.TagText_Light, R.drawable.bg_tag_plus_night),
    PLUS_LIGHT(8, R.style.TagText_Dark, R.drawable.bg_tag_plus_light)
}
