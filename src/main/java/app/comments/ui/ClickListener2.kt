package app.comments.ui

import android.view.View
import app.course.CourseReviewViewHolder

/**
 * A click on a row's menu; [target] is the row's holder and [value] the id the menu acts on. Kind
 * 1, a course review's menu: the review's actions (reporting it) are offered for [value].
 */
class ClickListener2(private val target: Any, private val value: String?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as CourseReviewViewHolder).listener?.onLinkClick(value)
    }
}
