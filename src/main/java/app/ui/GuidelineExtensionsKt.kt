/*
 * Moves a ConstraintLayout guideline to a fraction of its parent, reassigning layoutParams so the
 * change applies.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

fun Guideline?.setGuidelinePercent(percent: Float) {
    (this?.layoutParams as ConstraintLayout.LayoutParams).apply {
        guidePercent =percent
        this@setGuidelinePercent?.layoutParams = this
    }
}
