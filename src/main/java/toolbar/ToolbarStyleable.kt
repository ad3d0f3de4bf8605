package toolbar

import org.dalririx.R

/**
 * Attributes of the custom toolbar, read by index: 0 background, 1 left icon, 2 inner right icon,
 * 3 outer right icon, 4 icon tint, 5 text border colour, 6 left text, 7 right text, 8 text style,
 * 9 title, 10 title colour.
 */
object ToolbarStyleable {
    val attrs: IntArray = R.styleable.ToolbarCustom
}
