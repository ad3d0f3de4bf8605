package edittext

import org.dalririx.R

/**
 * Attribute sets of the text views, read by index.
 */
object Styleable {
    /** 0 avatar, 1 counter, 2 default background, 3 white background. */
    val CommentField: IntArray = R.styleable.CommentField

    /** 0 arrow gravity, 1 label. */
    val TooltipView: IntArray = R.styleable.TooltipView
}
