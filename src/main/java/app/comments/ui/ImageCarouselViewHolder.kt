/*
 * Binds an ImageCarouselRow into a horizontal nested RecyclerView and passes its children's events
 * on. Each bind resets the layout manager and decorations, appends a DefaultRow to the row's own
 * mutable list, and builds a new ItemAdapter over that list. The adapter's item factory receives
 * this holder as its callbacks. Remove and child-click callbacks then reach the listener together
 * with this row's adapter position.
 */
package app.comments.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.ProjectItemFactory
import app.databinding.ListItemProjectCarouselBinding
import app.decoration2.FirstItemLeftDecoration
import app.factory.FactoryWrapper
import app.paging.Labeled
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty
import app.viewholder5.BaseViewHolder
import ui.list.ItemAdapter

class ImageCarouselViewHolder(
    private val rootView: View,
    private val listener: ImageCarouselListener?
) : BaseViewHolder<Labeled>(rootView), ImageCarouselCallbacks {

    val binding: ListItemProjectCarouselBinding =
        ListItemProjectCarouselBinding.bind(rootView)
    override fun bindItem(item: Labeled) {
        // Throws ClassCastException for any other row type.
        item as ImageCarouselRow
       binding.rvImages.apply {
           layoutManager=LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
           // Cleared first, so repeated binds of a recycled holder do not stack margin
           // decorations.
           clearItemDecorations()
           val size=resources.getDimension(R.dimen.rc_carousel_item_margin).toInt()
           addItemDecoration(FirstItemLeftDecoration(size))
           // Keep exactly one DefaultRow, placed at the end of the list
           (this@ImageCarouselViewHolder.item as ImageCarouselRow?)?.imageRenderables?.removeAll(ImageCarouselFilter)
           (this@ImageCarouselViewHolder.item as ImageCarouselRow?)?.imageRenderables?.add( DefaultRow())
           val mutableList: MutableList<Labeled> = (this@ImageCarouselViewHolder.item as ImageCarouselRow?)?.imageRenderables ?: mutableListOf()
           val itemAdapter = ItemAdapter(mutableList,
               FactoryWrapper( ProjectItemFactory( this@ImageCarouselViewHolder )))
           itemAdapter.setPreventWhenEmpty()
           adapter= itemAdapter

       } 
    } 
    override fun onRemoveRequested() {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to
        // an adapter item.
        listener?.onItemRemoved(bindingAdapterPosition)
    }

    override fun onChildViewClicked(v: View,position:Int) {
        listener?.onItemChildClick(v,position,bindingAdapterPosition)
    }
 

}
