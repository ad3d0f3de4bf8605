/*
 * Sends a wish list's courses to the batch sender, then emits the same wish list unchanged once
 * that succeeds; a failure passes through.
 */
package app.wishlist2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import wishlist.WishList

class FetchWishlistMapper(
    val grantAccessUseCase: GrantWishlistAccessUseCase
) : Function<WishList, Single<WishList>> {
    override fun apply(wishList: WishList): Single<WishList> {
        return grantAccessUseCase.updateUserHasAccessInfo
            .sendBatch(wishList.courses)
            .map { wishList }
    }

}
