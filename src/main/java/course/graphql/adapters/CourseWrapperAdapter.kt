package course.graphql.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.course.GetCoursesProjectsTrackingInfoQuery

object CourseWrapperAdapter : a_2<GetCoursesProjectsTrackingInfoQuery.Data> {
    val COURSE_NAMES = listOf("course")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): GetCoursesProjectsTrackingInfoQuery.Data {
        var course: GetCoursesProjectsTrackingInfoQuery.Course2? = null
        // If "course" is absent, course stays null; the loop ends on any result other than 0.
        while (true) {
            when (reader.I0(COURSE_NAMES)) {
                // This uses the same ReviewsConnectionAdapter wrapping as b, so reading and
                // writing stay symmetric.
                0 -> course = c_2.a(c_2.b(ReviewsConnectionAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetCoursesProjectsTrackingInfoQuery.Data(
            course = course
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCoursesProjectsTrackingInfoQuery.Data
    ) {
        // The "course" key is written even when value.course is null.
        writer.V0("course")
        c_2.a(c_2.b(ReviewsConnectionAdapter, true)).b(writer, customScalarAdapters, value.course)
    }
}
