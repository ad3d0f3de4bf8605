package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

/**
 * Entry adapter for GetWishlistsByUserIdIncludingCourseQuery data; it hands coursesLists to
 * CourseListsConnectionAdapter.
 */
internal object CourseListsFieldAdapter : a_2<GetWishlistsByUserIdIncludingCourseQuery.Data> {

    val RESPONSE_NAMES = listOf("coursesLists")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetWishlistsByUserIdIncludingCourseQuery.Data {
        var _coursesLists: GetWishlistsByUserIdIncludingCourseQuery.CoursesLists? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _coursesLists = c_2.a(c_2.b(CourseListsConnectionAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing coursesLists leaves Data with null instead of failing.
        return GetWishlistsByUserIdIncludingCourseQuery.Data(
            coursesLists = _coursesLists)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetWishlistsByUserIdIncludingCourseQuery.Data) {
        writer.V0("coursesLists")
        c_2.a(c_2.b(CourseListsConnectionAdapter, false)).b(writer, customScalarAdapters, value.coursesLists)
    }
}
