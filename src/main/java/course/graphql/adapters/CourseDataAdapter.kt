package course.graphql.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.course.GetTelvoNiaAccessInfoQuery

object CourseDataAdapter : a_2<GetTelvoNiaAccessInfoQuery.Data> {
    val COURSE_NAMES = listOf("course")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): GetTelvoNiaAccessInfoQuery.Data {
        var course: GetTelvoNiaAccessInfoQuery.Course2? = null
        // The loop ends on the first result other than 0. If "course" never appears, course stays
        // null in Data.
        while (true) {
            when (reader.I0(COURSE_NAMES)) {
                // Reading and writing use the same wrapping of ReviewsDataAdapter, so a round trip
                // keeps the same shape.
                0 -> course = c_2.a(c_2.b(ReviewsDataAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTelvoNiaAccessInfoQuery.Data(
            course = course
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetTelvoNiaAccessInfoQuery.Data
    ) {
        // The "course" key is written even when value.course is null.
        writer.V0("course")
        c_2.a(c_2.b(ReviewsDataAdapter, true))
            .b(writer, customScalarAdapters, value.course)
    }
}
