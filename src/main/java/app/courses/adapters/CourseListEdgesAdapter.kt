package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Each edge element is read by CourseListNodeAdapter, which returns a CourseEdge of the wishlist
 * query.
 */
internal object CourseListEdgesAdapter : a_2<GetWishlistsByUserIdIncludingCourseQuery.Courses> {

    val RESPONSE_NAMES = listOf("edges")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetWishlistsByUserIdIncludingCourseQuery.Courses {
        var _edges: List<GetWishlistsByUserIdIncludingCourseQuery.CourseEdge?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _edges = K.g_2.d(c_2.a(c_2.b(CourseListNodeAdapter, false)), reader, customScalarAdapters)
                else -> break
            }
        }
        // edges stays null if absent, and the list type allows null entries.
        return GetWishlistsByUserIdIncludingCourseQuery.Courses(
            edges = _edges)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetWishlistsByUserIdIncludingCourseQuery.Courses) {
        writer.V0("edges")
        Gh.b_2.e(c_2.a(c_2.b(CourseListNodeAdapter, false))).b(writer, customScalarAdapters, value.edges)
    }
}
