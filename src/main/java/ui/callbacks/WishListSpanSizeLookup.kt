/*
 * Gives the wish list grid its span sizes from the adapter's view type at each position. The
 * LAYOUT_ID, ITEM_LAYOUT_ID and EMPTY_LAYOUT_ID types take 2 spans, and any other type takes 1.
 */
package ui.callbacks

import ui.list.ItemAdapter
import androidx.recyclerview.widget.GridLayoutManager
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment

internal class WishListSpanSizeLookup(
    private val itemTypeProvider: ItemAdapter
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = when (itemTypeProvider.getItemViewType(position)) {
        WishListFragment.LAYOUT_ID,
        WishListFragment.ITEM_LAYOUT_ID,
        WishListFragment.EMPTY_LAYOUT_ID -> 2

        else -> 1
    }

}
