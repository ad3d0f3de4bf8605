package styleables

import org.dalririx.R

/**
 * Attribute sets the custom buttons read from their XML attributes, by index.
 */
object ButtonStyleables {
    /** 0 drawable, 1 style, 2 text. */
    val secondaryButton: IntArray = R.styleable.SecondaryButton

    /** 0 icon, 1 label, 2 size. */
    val grayLineButton: IntArray = R.styleable.GrayLineButton

    /** 0 state. */
    val playButton: IntArray = R.styleable.PlayButton
}
