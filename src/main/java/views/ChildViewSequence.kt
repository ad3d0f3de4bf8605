package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * The child views of a view group, in drawing order.
 */
class ChildViewSequence(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = group.children.iterator()
}
