package wishlistactions

import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

/** The retry button of the failed-addition bar: the course is added to the list [listId] again. */
class RetryAction(private val dialog: WishListAdditionDialog, private val listId: Int) : () -> Unit {
    override fun invoke() = dialog.viewModel.toggleWishlist(listId)
}
