package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

/**
 * Top-level adapter for GetUserCoursesListsQuery data; it hands the connection to
 * CoursesConnectionAdapter.
 */
internal object CoursesListsFieldAdapter : a_2<GetUserCoursesListsQuery.Data> {

    val RESPONSE_NAMES = listOf("coursesLists")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.Data {
        var _coursesLists: GetUserCoursesListsQuery.CoursesLists? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _coursesLists = c_2.a(c_2.b(CoursesConnectionAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // coursesLists stays null when absent, unlike the pageInfo inside it, which is required.
        return GetUserCoursesListsQuery.Data(
            coursesLists = _coursesLists)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.Data) {
        writer.V0("coursesLists")
        c_2.a(c_2.b(CoursesConnectionAdapter, false)).b(writer, customScalarAdapters, value.coursesLists)
    }
}
