/*
 * Maps the top-level data of the course-progress query, which holds a single courses field, and
 * delegates that field to EdgeListAdapter wrapped by obj(false) and nullable(). Reading and
 * writing use the same adapter chain, so a JSON null for courses becomes a null property and is
 * written back as null.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader

object CourseConnectionAdapter2 : Adapter<GetCourseProgressQuery.Data> {
    val RESPONSE_NAMES = listOf("courses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseProgressQuery.Data {
        var courses: GetCourseProgressQuery.Courses? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The cast only restates the declared type. A missing courses key leaves the value
                // null.
                0 -> courses = EdgeListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetCourseProgressQuery.Courses?
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.Data(
            courses = courses
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseProgressQuery.Data) {
        writer.name("courses")
        EdgeListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}
