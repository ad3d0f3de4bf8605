package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

internal object CourseListAdapter : a_2<GetUserCoursesListsQuery.Node> {

    /**
     * "public" is the response name while the model property is isPublic, so both spellings must
     * be kept.
     */
    val RESPONSE_NAMES = listOf("id", "title", "public", "coursesCount", "courses")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.Node {
        var _id: String? = null
        var _title: String? = null
        var _public: Boolean? = null
        var _coursesCount: Int? = null
        var _courses: GetUserCoursesListsQuery.Courses? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _id = c_2.e.a(reader, customScalarAdapters)
                1 -> _title = c_2.e.a(reader, customScalarAdapters)
                2 -> _public = c_2.h.a(reader, customScalarAdapters)
                3 -> _coursesCount = c_2.g.a(reader,customScalarAdapters)
                // The type is GetUserCoursesListsQuery.Courses, so CourseListEdgesAdapter, which
                // builds the wishlist query's Courses, cannot be used here.
                4 -> _courses = c_2.a(c_2.b(OtherEdgesAdapter, false)).a(reader,customScalarAdapters)
                else -> break
            }
        }
        return GetUserCoursesListsQuery.Node(
            id = _id,
            title = _title,
            isPublic = _public,
            coursesCount = _coursesCount,
            courses = _courses)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.Node) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("title")
        c_2.e.b(writer, customScalarAdapters, value.title)
        // Written back under the response name "public", not isPublic.
        writer.V0("public")
        c_2.h.b(writer, customScalarAdapters, value.isPublic)
        writer.V0("coursesCount")
        c_2.g.b(writer, customScalarAdapters, value.coursesCount)
        writer.V0("courses")
        c_2.a(c_2.b(OtherEdgesAdapter, false)).b(writer,customScalarAdapters,value.courses)
    }
}
