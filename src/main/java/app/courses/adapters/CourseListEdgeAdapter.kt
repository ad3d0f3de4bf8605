package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

/**
 * Edge of the lists connection; its node is a course list read by CourseListAdapter.
 */
internal object CourseListEdgeAdapter : a_2<GetUserCoursesListsQuery.Edge> {

    val RESPONSE_NAMES = listOf("node")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.Edge {
        var _node: GetUserCoursesListsQuery.Node? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _node = c_2.a(c_2.b(CourseListAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // node stays null when the response does not include it.
        return GetUserCoursesListsQuery.Edge(
            node = _node)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.Edge) {
        writer.V0("node")
        c_2.a(c_2.b(CourseListAdapter, false)).b(writer, customScalarAdapters, value.node)
    }
}
