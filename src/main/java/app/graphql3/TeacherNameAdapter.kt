package app.graphql3

import app.course3.GetPackCoursesQuery.Teacher2

/**
 * Reads only fullNameOrPermalink for the single teacher of a pack course node. Any index other
 * than 0 ends reading.
 */
object TeacherNameAdapter : P3.a_2<Teacher2> {
    val RESPONSE_NAMES = listOf("fullNameOrPermalink")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Teacher2 {
        var fullNameOrPermalink: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Teacher2(
            fullNameOrPermalink = fullNameOrPermalink
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Teacher2) {
        writer.V0("fullNameOrPermalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
    }
}
