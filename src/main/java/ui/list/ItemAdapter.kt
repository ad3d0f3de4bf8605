package ui.list

import app.paging.PageProvider
import app.viewstate.DownloadSuccessViewState
import app.viewstate.ParcelableViewState
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.factory.FactoryWrapper
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class ItemAdapter(
    list: List<Labeled>? = null,
    private val rendererBuilder: FactoryWrapper<Labeled>,
    payloadProvider: ((Labeled, Labeled) -> Any?)? = null,
    commitCallback: (() -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolder<Labeled>>() {

    /** Starts from any list; only its Labeled rows are shown. */
    constructor(dataSource: List<*>?, factory: FactoryWrapper<Labeled>) :
        this(list = dataSource.orEmpty().filterIsInstance<Labeled>(), rendererBuilder = factory)

    /**
     * Declared before the init block so it already exists when the constructor's submitList runs,
     * since Kotlin initializes members in source order.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback(payloadProvider))

    init {
        submitList(list, commitCallback)
    }


    /** The rows shown now. */
    val currentList: List<Labeled> get() = differ.currentList

    override fun getItemCount() = differ.currentList.size


    override fun getItemViewType(position: Int): Int {
        if (differ.currentList.isNotEmpty() && position < itemCount) {
            // The item's id doubles as the view type, and onCreateViewHolder passes it to
            // rendererFor, so every id in the list must name a renderer.
            return differ.currentList[position].id
        }
        return R.layout.item_item
    }


    override fun onBindViewHolder(holder: BaseViewHolder<Labeled>, position: Int) {
        // Binds nothing for an empty list or an out-of-range position, which leaves the holder
        // showing its previous item.
        if(differ.currentList.isNotEmpty() && position < itemCount){
            holder.item = differ.currentList[position]
            holder.bindItem(differ.currentList[position])
        }
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<Labeled>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this falls back to a full bind. Otherwise only the first payload is
        // checked, and anything other than true binds nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // A payload of true asks for a partial update of the bound item
        if (payloads.firstOrNull() == true) {
            if (differ.currentList.isNotEmpty() && position < itemCount) {
                holder.item = differ.currentList[position]
                holder.onItemSet(differ.currentList[position])
            }
        }
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Labeled> {
        @Suppress("UNCHECKED_CAST")
        return rendererBuilder.factory.pageAt(viewType).createViewHolder(viewGroup) as BaseViewHolder<Labeled>
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder<Labeled>) {
        holder.onAttached()
    }


    override fun onViewDetachedFromWindow(holder: BaseViewHolder<Labeled>) {
        holder.onDetached()
    }


    override fun onViewRecycled(holder: BaseViewHolder<Labeled>) {
        holder.onRecycled()
    }


    /** Shows [items] in place of the current rows. */
    fun setItems(items: List<Labeled>) = submitList(items)

    /** Shows [items] in place of the current rows. */
    fun replace(items: List<Labeled>) = submitList(items)

    /** The same, under the name the credit packs sheet calls it by. */
    fun updateItems(items: List<Labeled>) = submitList(items)

    /** Shows the rows of a downloads state: those of a success state, none for any other. */
    fun updateItems(state: ParcelableViewState?) =
        updateItems((state as? DownloadSuccessViewState)?.downloadsContent.orEmpty())

    /** An adapter whose holders come from [pages], wrapped as the main constructor takes them. */
    constructor(list: List<Labeled>?, pages: PageProvider<Labeled>) : this(list, FactoryWrapper(pages))

    /** Shows [items] after the current rows. */
    fun add(items: List<Labeled>) = submitList(differ.currentList + items)

    /** The same as setItems, under the name the plan upgrade screen calls it by. */
    fun set(items: List<Labeled>) = submitList(items)

    /** The same as setItems, under the name the manage subscription screen calls it by. */
    fun submit(items: List<Labeled>) = submitList(items)

    fun submitList(list: List<Labeled>?, commitCallback: (() -> Unit)? = null) {
        // A null callback stays null. Otherwise it is wrapped as a Runnable that AsyncListDiffer
        // runs once this list is committed.
        differ.submitList(list, commitCallback?.let { Runnable { it() } })
    }


    /** Edits a copy of the current rows in [block] and shows the result. */
    fun mutate(block: Mutation.() -> Unit) {
        val mutation = Mutation(differ.currentList.toMutableList())
        mutation.block()
        submitList(mutation.items)
    }

    /** The rows being edited in [mutate]. */
    class Mutation(val items: MutableList<Labeled>) {

        /** The position of the first row [predicate] accepts, or [NOT_FOUND]. */
        fun getIndexOfFirst(predicate: (Labeled) -> Boolean): Int = items.indexOfFirst(predicate)

        /** Puts what [transform] makes of the row at [position] in its place. */
        fun update(position: Int, transform: (Labeled) -> Labeled) {
            items[position] = transform(items[position])
        }
    }

    companion object {
        /** The position [Mutation.getIndexOfFirst] gives when no row matches. */
        const val NOT_FOUND = -1

        /** Starts from any list, with the rows' renderers taken straight from [factory]. */
        operator fun invoke(dataSource: List<Labeled>?, factory: PageProvider<Labeled>) = ItemAdapter(dataSource, FactoryWrapper(factory))

        /** An adapter over [items], in the names the image grid passes them by. */
        operator fun invoke(items: List<Labeled>, itemFactory: FactoryWrapper<Labeled>) = ItemAdapter(list = items, rendererBuilder = itemFactory)

        /** An adapter over [list] (none by default) whose rows' renderers come from [builder], as the purchase screen builds it. */
        @JvmName("invokeWithBuilder")
        operator fun invoke(builder: FactoryWrapper<Labeled>, list: List<Labeled>? = null) = ItemAdapter(list = list, rendererBuilder = builder)

        /** An empty adapter whose rows' renderers come from [factory]. */
        operator fun invoke(factory: FactoryWrapper<Labeled>) = ItemAdapter(list = null, rendererBuilder = factory)

        /** An adapter over [dataCollection], in the names the manage subscription screen passes them by. */
        @JvmName("invokeWithCollection")
        operator fun invoke(dataCollection: MutableList<Labeled>, factory: FactoryWrapper<Labeled>) = ItemAdapter(list = dataCollection, rendererBuilder = factory)

        /** An adapter over [items] whose rows' holders come from [itemViewHolderFactory], as the blog's course slider passes them. */
        @JvmName("invokeWithHolderFactory")
        operator fun invoke(items: MutableList<Labeled>, itemViewHolderFactory: PageProvider<Labeled>) = ItemAdapter(items, FactoryWrapper(itemViewHolderFactory))
    }

    private class ItemDiffCallback(
        private val payloadProvider: ((Labeled, Labeled) -> Any?)? = null
    ) : DiffUtil.ItemCallback<Labeled>() {


        override fun areItemsTheSame(oldItem: Labeled, newItem: Labeled) =
            oldItem.stableId == newItem.stableId


        override fun areContentsTheSame(oldItem: Labeled, newItem: Labeled) =
            oldItem.id == newItem.id && oldItem.title == newItem.title


        /**
         * Returns null when no payloadProvider was given.
         */
        override fun getChangePayload(oldItem: Labeled, newItem: Labeled) =
            payloadProvider?.invoke(oldItem, newItem)
    }
}
