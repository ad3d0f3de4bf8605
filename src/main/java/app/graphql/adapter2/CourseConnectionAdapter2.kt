package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetCourseProgressQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.Collections2
import app.graphql.runtime.JsonReader2

/**
 * Top-level Data for GetCourseProgressQuery. courses goes through EdgeListAdapter, which reads
 * each edge with NodeWrapperAdapter.
 */
object CourseConnectionAdapter2 : Adapter2<GetCourseProgressQuery.Data> {
    val RESPONSE_NAMES = Collections2.listOf("courses")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: y_2): GetCourseProgressQuery.Data {
        var courses: GetCourseProgressQuery.Courses? = null

        // Any result other than 0 ends reading, and courses stays null if the key never matched.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courses = c_2.a(c_2.b(EdgeListAdapter, false)).fromJson(reader, customScalarAdapters) as GetCourseProgressQuery.Courses?
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.Data(
            courses = courses
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: y_2, value: GetCourseProgressQuery.Data) {
        writer.V0("courses")
        c_2.a(c_2.b(EdgeListAdapter, false)).toJson(writer, customScalarAdapters, value.courses)
    }
}
