package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Builds a CourseEdge whose node is read by CourseSummaryAdapter.
 */
internal object CourseListNodeAdapter : a_2<GetWishlistsByUserIdIncludingCourseQuery.CourseEdge> {

    val RESPONSE_NAMES = listOf("node")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetWishlistsByUserIdIncludingCourseQuery.CourseEdge {
        var _node: GetWishlistsByUserIdIncludingCourseQuery.CourseNode? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _node = c_2.a(c_2.b(CourseSummaryAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // node stays null if the response lacks it.
        return GetWishlistsByUserIdIncludingCourseQuery.CourseEdge(
            node = _node)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetWishlistsByUserIdIncludingCourseQuery.CourseEdge) {
        writer.V0("node")
        c_2.a(c_2.b(CourseSummaryAdapter, false)).b(writer, customScalarAdapters, value.node)
    }
}
