package app.listeners2

import android.view.View
import org.dalririx.view_more.ViewMoreTextView

/**
 * A click on a row's text; [target] is the row's holder. Kind 5, a course review's text: a tap
 * expands the review, or collapses it again.
 */
class SettingsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (view as ViewMoreTextView).toggleExpanded()
    }
}
