/*
 * Shows a single String in a pager item whose root view is a TextView; bind casts the item to
 * String, so any other item type throws ClassCastException.
 */
package app.pager

import app.callbacks.MultiplexCallback
import android.view.View
import android.widget.TextView
import org.dalririx.libraries.endless_viewpager.EndLessAdapter

internal class StringItemViewHolder(
    view: View
) : EndLessAdapter.EndLessViewHolder<Any>(view) {

    /**
     * The cast means construction fails unless the inflated layout's root is a TextView.
     */
    private val binding = MultiplexCallback(view as TextView, 24)

    override fun bind(obj: Any) {
        binding.apply {
            val item = obj as String
            (target as TextView).text = item
        }
    }
}
