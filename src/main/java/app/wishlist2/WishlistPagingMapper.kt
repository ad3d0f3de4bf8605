package app.wishlist2

import ua.i_2

class WishlistPagingMapper(
    val pagingUseCase: WishlistPagingUseCase,
    val params: WishlistPagingUseCase.Params
) : i_2<String, Any> {
    override fun apply(userId: String): Any {
        return pagingUseCase.wishlistRepository
            .fetchFiltered(
                userId = userId.toInt(),
                endCursor = params.endCursor
            )
    }

}
