package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.GetCourseAccessInfoQuery.Course
import app.links.GetCourseAccessInfoQuery.Data

internal object CourseAdapter : a_2<Data> {
    val RESPONSE_NAMES: List<String> = listOf("course")

    /**
     * Course stays null when the response has no course field.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): Data {
        var course: Course? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)){
                0 -> course = c_2.a(
                    c_2.b(
                        NodesAdapter, true)).a(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(
            course = course
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Data) {
        writer.V0("course")
        // Writes through the same wrapped NodesAdapter that a() reads with, so both directions
        // stay symmetric.
        c_2.a(c_2.b(NodesAdapter, true)).b(writer, customScalarAdapters, value.course)
    }
}
