/*
 * Six asynchronous operations, each returning a single Rx Single: two paged user lists, a
 * permalink, a flag, and two userId-based actions.
 */
package app.lists

import io.reactivex.rxjava3.core.Single
import app.social.SocialUserPaginatedResponse

// ---- interface ListRepository ----
interface ListRepository {
    fun fetchListCoursesPage(userId: Int, page: Int, endCursor: String): Single<SocialUserPaginatedResponse>
    fun fetchListCourses(userId: Int, page: Int, endCursor: String): Single<SocialUserPaginatedResponse>
    fun fetchListDetail(courseId: Int): Single<String>
    /**
     * Same courseId input as fetchListDetail, but the result is a Boolean instead of a String.
     */
    fun fetchListDetailNetworkOnly(courseId: Int): Single<Boolean>
    fun fetchUserLists(userId: String): Single<Boolean>
    fun fetchUserListSummaries(userId: String): Single<Boolean>
}
