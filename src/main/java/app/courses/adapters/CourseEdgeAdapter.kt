package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

/**
 * Edge holding one course node. CourseListEdgeAdapter is the list-level edge, not this one.
 */
internal object CourseEdgeAdapter : a_2<GetUserCoursesListsQuery.CourseEdge> {

    val RESPONSE_NAMES = listOf("node")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.CourseEdge {
        var _node: GetUserCoursesListsQuery.CourseNode? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _node = c_2.a(c_2.b(CourseAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent node yields an edge with a null node rather than an error.
        return GetUserCoursesListsQuery.CourseEdge(
            node = _node)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.CourseEdge) {
        writer.V0("node")
        c_2.a(c_2.b(CourseAdapter, false)).b(writer, customScalarAdapters, value.node)
    }
}
