/*
 * Pushes the RecyclerView's current vertical scroll offset into the subject on every scroll
 * callback, whatever the delta.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.subjects.Subject

class ScrollOffsetListener(val observable: Subject<Int>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, x: Int, y: Int) {
        observable.onNext(rv.computeVerticalScrollOffset())
    }
}
