package app.ui

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import events.ActionHandler

class ScrollYObserver(val observable: ActionHandler<Int>, val scrollView: NestedScrollView) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Reports scrollView's position on any view tree scroll change.
        observable.accept(scrollView.getScrollY())
    }
}
