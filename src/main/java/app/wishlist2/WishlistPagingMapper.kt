/*
 * Turns a user id string into a fetchFiltered call on the use case's repository, using the fixed
 * end cursor from params; a non-numeric id makes toInt() throw.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Function

class WishlistPagingMapper(
    val pagingUseCase: WishlistPagingUseCase,
    val params: WishlistPagingUseCase.Params
) : Function<String, Any> {
    override fun apply(userId: String): Any {
        return pagingUseCase.wishlistRepository
            .fetchFiltered(
                userId = userId.toInt(),
                endCursor = params.endCursor
            )
    }

}
