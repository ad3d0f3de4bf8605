/*
 * Builds string view holders; as a function object it fits wherever a (ViewGroup, Int) ->
 * StringItemViewHolder factory is expected.
 */
package app.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import org.dalririx.R

internal object StringItemViewHolderFactory : (ViewGroup, Int) -> StringItemViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): StringItemViewHolder {
        // Passing parent supplies layout params, and attachToRoot false leaves attaching the view
        // to the adapter.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_string, parent, false)
        return StringItemViewHolder(view)
    }
}
