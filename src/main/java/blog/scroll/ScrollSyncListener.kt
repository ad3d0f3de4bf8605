/*
 * On each scroll change, moves the activity's header up by the scroll view's vertical offset, e.g.
 * scrollY 120 gives translationY -120.
 */
package blog.scroll

import android.view.ViewTreeObserver
import org.dalririx.blog.presentation.views.BlogActivity

class ScrollSyncListener(private val activity: BlogActivity) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val scrollY = activity.binding.scrollView.scrollY
        activity.binding.header.translationY = -scrollY.toFloat()
    }
}
