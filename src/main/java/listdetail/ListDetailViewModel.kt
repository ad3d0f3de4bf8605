package listdetail

/** The list detail screen's view model: the wishlist view model, under the name the merged callbacks import it by. */
typealias ListDetailViewModel = wishlist.presentation.WishlistViewModel
