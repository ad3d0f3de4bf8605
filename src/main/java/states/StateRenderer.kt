/*
 * Renders each wishlist state change into the add-to-wishlist dialog's list, feeding it the items
 * of a WishlistItems state.
 */
package states

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.submitRenderables
import app.wishlist.state.WishlistItems
import app.wishlist.state.WishlistState
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

/** Shows the add-to-wishlist dialog's lists ([kind] 19); with none, the grid empties. */
class StateRenderer(private val dialog: WishListAdditionDialog, private val kind: Int) : Observer<WishlistState> {
    override fun onChanged(value: WishlistState) {
        // Nothing is rendered when the binding's d view is not a RecyclerView.
        val list = dialog.binding.d as? RecyclerView ?: return
        list.submitRenderables((value as? WishlistItems)?.items.orEmpty())
    }
}
