/*
 * Gives item, header and empty-state rows two grid spans and any other view type one.
 */
package app.wishlist4

import androidx.recyclerview.widget.GridLayoutManager
import ui.list.ItemAdapter
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

class WishListSpanSizeLookup(
    private val items: ItemAdapter
): GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val viewType = items.getItemViewType(position)
        // Unmatched view types fall back to a single span, so a new row type that should take two
        // spans must be added here.
        return when (viewType) {
            WishListAdditionDialog.ITEM_LAYOUT -> 2
            WishListAdditionDialog.HEADER_LAYOUT -> 2
            WishListAdditionDialog.EMPTY_LAYOUT -> 2
            else -> 1
        }
    }
}
