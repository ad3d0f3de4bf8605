/*
 * Maps a user id string to fetchPage on the use case's repository, with the course id and end
 * cursor fixed in params when the mapper is built.
 */
package app.wishlist2

import app.content3.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import wishlist.WishListsPage

class WishlistPagingWithCourseMapper(
    val pagingWithCourseUseCase: WishlistPagingWithCourseUseCase,
    val params: WishlistPagingWithCourseUseCase.Params
) : Function<String, Single<Result<WishListsPage>>> {
    /**
     * toInt() throws NumberFormatException on an empty or non-numeric id before any fetch starts,
     * so "12" requests user 12.
     */
    override fun apply(userId: String): Single<Result<WishListsPage>> {
        return pagingWithCourseUseCase.wishlistRepository
            .fetchPage(
                userId = userId.toInt(),
                courseIdIncluded = params.courseIdIncluded,
                endCursor = params.endCursor
            )
    }

}
