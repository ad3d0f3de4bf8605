package app.wishlist2

import ua.i_2
import wishlist.WishList

class FetchWishlistMapper(
    val grantAccessUseCase: GrantWishlistAccessUseCase
) : i_2<WishList, Any> {
    /**
     * Sends the list's courses to updateUserHasAccessInfo, and the lambda yields this same
     * wishList.
     */
    override fun apply(wishList: WishList): Any {
        return grantAccessUseCase.updateUserHasAccessInfo
            .sendBatch(wishList.courses)
            .f { wishList }
    }

}
