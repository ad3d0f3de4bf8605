package app.wishlist2

import ua.i_2

class WishlistPagingWithCourseMapper(
    val pagingWithCourseUseCase: WishlistPagingWithCourseUseCase,
    val params: WishlistPagingWithCourseUseCase.Params
) : i_2<String, Any> {
    override fun apply(userId: String): Any {
        return pagingWithCourseUseCase.wishlistRepository
            .fetchPage(
                userId = userId.toInt(),
                courseIdIncluded = params.courseIdIncluded,
                endCursor = params.endCursor
            )
    }

}
