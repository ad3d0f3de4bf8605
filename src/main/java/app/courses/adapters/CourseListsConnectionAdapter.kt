package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Uses PageInfoAdapter2, not PageInfoAdapter, because the PageInfo type differs between the two
 * queries.
 */
internal object CourseListsConnectionAdapter : a_2<GetWishlistsByUserIdIncludingCourseQuery.CoursesLists> {

    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetWishlistsByUserIdIncludingCourseQuery.CoursesLists {
        var _pageInfo: GetWishlistsByUserIdIncludingCourseQuery.PageInfo? = null
        var _edges: List<GetWishlistsByUserIdIncludingCourseQuery.WishlistEdge?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _pageInfo = c_2.b(PageInfoAdapter2, false).a(reader, customScalarAdapters)
                1 -> _edges = K.g_2.d(c_2.a(c_2.b(CourseListsEdgeAdapter, false)), reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo is required, so a missing one throws NullPointerException here; edges may be
        // null.
        return GetWishlistsByUserIdIncludingCourseQuery.CoursesLists(
            pageInfo = _pageInfo!!,
            edges = _edges)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetWishlistsByUserIdIncludingCourseQuery.CoursesLists) {
        writer.V0("pageInfo")
        c_2.b(PageInfoAdapter2, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        Gh.b_2.e(c_2.a(c_2.b(CourseListsEdgeAdapter, false))).b(writer, customScalarAdapters, value.edges)
    }
}
