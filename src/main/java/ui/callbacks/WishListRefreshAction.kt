/*
 * Refreshes the wish list item at the stored position through the fragment's view model when
 * invoked.
 */
package ui.callbacks

import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment

internal class WishListRefreshAction(
    private val fragment: WishListFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshItem(this.position)
    }
}
