package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

internal object CoursesConnectionAdapter : a_2<GetUserCoursesListsQuery.CoursesLists> {

    /**
     * Branch numbers in the read loop are positions in this list, so reorder both together.
     */
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.CoursesLists {
        var _pageInfo: GetUserCoursesListsQuery.PageInfo? = null
        var _edges: List<GetUserCoursesListsQuery.Edge?>? = null
        // Any index outside this list ends the loop, and fields that were not read stay null.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _pageInfo = c_2.b(PageInfoAdapter, false).a(reader, customScalarAdapters)
                1 -> _edges = K.g_2.d(c_2.a(c_2.b(CourseListEdgeAdapter, false)), reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if pageInfo was never read; edges may stay null.
        return GetUserCoursesListsQuery.CoursesLists(
            pageInfo = _pageInfo!!,
            edges = _edges)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.CoursesLists) {
        writer.V0("pageInfo")
        c_2.b(PageInfoAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        Gh.b_2.e(c_2.a(c_2.b(CourseListEdgeAdapter, false))).b(writer, customScalarAdapters, value.edges)
    }
}
