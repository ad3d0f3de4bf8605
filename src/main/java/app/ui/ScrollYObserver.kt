/*
 * Each time the view tree reports a scroll change, publishes the NestedScrollView's current
 * scrollY to the subject. It only runs once registered with a ViewTreeObserver.
 */
package app.ui

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import io.reactivex.rxjava3.subjects.Subject

class ScrollYObserver(val observable: Subject<Int>, val scrollView: NestedScrollView) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        observable.onNext(scrollView.getScrollY())
    }
}
