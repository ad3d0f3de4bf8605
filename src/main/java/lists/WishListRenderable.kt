package lists

/** A wishlist with its courses, as the wishlist detail renders it. */
typealias WishListRenderable = wishlist.WishList
