package app.graphql3

import app.course3.GetPackCoursesQuery.Courses
import app.course3.GetPackCoursesQuery.Data

/**
 * Top-level Data for GetPackCoursesQuery. courses is read through NodeListAdapter and stays null
 * when it is absent.
 */
object CoursesAdapter : P3.a_2<Data> {
    val RESPONSE_NAMES = listOf("courses")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Data {
        var courses: Courses? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> courses = P3.c_2.a(P3.c_2.b(NodeListAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            courses = courses
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Data) {
        writer.V0("courses")
        (P3.c_2.a(P3.c_2.b(NodeListAdapter, false))).b(writer, customScalarAdapters, value.courses)
    }
}
