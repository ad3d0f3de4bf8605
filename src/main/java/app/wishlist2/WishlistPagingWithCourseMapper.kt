package app.wishlist2

import io.reactivex.rxjava3.functions.Function

class WishlistPagingWithCourseMapper(
    val pagingWithCourseUseCase: WishlistPagingWithCourseUseCase,
    val params: WishlistPagingWithCourseUseCase.Params
) : Function<String, Any> {
    override fun apply(userId: String): Any {
        return pagingWithCourseUseCase.wishlistRepository
            .fetchPage(
                userId = userId.toInt(),
                courseIdIncluded = params.courseIdIncluded,
                endCursor = params.endCursor
            )
    }

}
