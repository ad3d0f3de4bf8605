package app.viewholder5

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.paging.Identifiable

/**
 * Subclasses get the item in bindItem; the four open hooks default to doing nothing.
 */
abstract class BaseViewHolder<R : Identifiable>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and this
     * class never assigns it.
     */
    lateinit var item: R

    /** The item last set on this holder, or null before the first one. */
    val boundItem: R? get() = if (this::item.isInitialized) item else null

    /** The same, under the name the row holders read it by. */
    val currentItem: R? get() = boundItem

    abstract fun bindItem(item: R)

    open fun onItemSet(item: R) {

    }

    open fun onRecycled() {

    }

    open fun onAttached() {

    }

    open fun onDetached() {

    }
}
