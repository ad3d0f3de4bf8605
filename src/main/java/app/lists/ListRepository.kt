package app.lists

import Da.o_2
import app.social.SocialUserPaginatedResponse

// ---- interface ListRepository ----
interface ListRepository {
    /**
     * Both paged fetches take a page number and an end cursor together.
     */
    fun fetchListCoursesPage(userId: Int, page: Int, endCursor: String): o_2<SocialUserPaginatedResponse>
    fun fetchListCourses(userId: Int, page: Int, endCursor: String): o_2<SocialUserPaginatedResponse>
    fun fetchListDetail(courseId: Int): o_2<String>
    fun fetchListDetailNetworkOnly(courseId: Int): o_2<Boolean>
    /**
     * These two take a String user id, unlike the Int ids above.
     */
    fun fetchUserLists(userId: String): o_2<Boolean>
    fun fetchUserListSummaries(userId: String): o_2<Boolean>
}
