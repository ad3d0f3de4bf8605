/*
 * Refreshes the whole wish list through the fragment's view model on each call.
 */
package ui.callbacks

import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment

internal class WishListRefreshReference(private val receiver: WishListFragment) : () -> Unit {

    override fun invoke() = receiver.viewModel.refresh()
}
