package org.dalririx.discoverslider.presentation.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter for items of several types: each [Item] brings its layout and binds its own view.
 * The item types, in the order given, are the view types; the listener hears clicks on a whole row
 * and on the row's views whose ids the item names in [Item.clickableIds].
 */
class RecyclerViewAdapter private constructor(
    private val itemTypes: List<Class<*>>,
    private val listener: Listener?,
    private val data: List<Any>,
) : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    /** A row of the list. */
    interface Item {
        @get:LayoutRes
        val layoutRes: Int

        /** Ids of the row's views whose clicks go to [Listener.onComponentClick]. */
        val clickableIds: List<Int> get() = emptyList()

        fun bind(view: View)
    }

    interface Listener {
        fun onItemClick(view: View?, position: Int)

        /** A click on one of the row's own views; rows with none need not answer it. */
        fun onComponentClick(viewId: Int, view: View, position: Int) = onItemClick(view, position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class Builder {
        private val itemTypes = mutableListOf<Class<*>>()
        private var listener: Listener? = null
        private var data: List<Any> = emptyList()

        fun addItemTypes(vararg types: Class<*>) = apply { itemTypes += types }

        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun setData(data: List<Any>) = apply { this.data = data }

        fun build() = RecyclerViewAdapter(itemTypes.toList(), listener, data)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = itemTypes.indexOf(data[position].javaClass)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = data.first { it.javaClass == itemTypes[viewType] } as Item
        return ViewHolder(LayoutInflater.from(parent.context).inflate(item.layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position] as Item
        item.bind(holder.itemView)
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        item.clickableIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                listener?.onComponentClick(id, it, holder.bindingAdapterPosition)
            }
        }
    }
}

/** The distinct classes of the items, in the order they first appear: the adapter's item types. */
val List<Any>.getItemsTypes: Array<Class<*>>
    get() = map { it.javaClass }.distinct().toTypedArray()

/** True when there is no value. */
fun Any?.isNull(): Boolean = this == null
