package starattrs

import org.dalririx.R

/** The styleable attributes of a rating star: its number (1 to 5) first. */
object StarViewAttrs {
    val STYLEABLE: IntArray = R.styleable.StarView
}
