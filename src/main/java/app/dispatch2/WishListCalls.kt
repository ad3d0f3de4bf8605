package app.dispatch2

import app.paging.Labeled
import app.wishlist.WishListDetailSuccessViewState

/** The rows a wishlist's detail state holds, under the name the detail screen's observer reads. */
internal val WishListDetailSuccessViewState.items: List<Labeled>
    get() = content
