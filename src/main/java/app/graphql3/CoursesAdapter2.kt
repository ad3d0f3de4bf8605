/*
 * Top-level adapter for GetRecommendedCoursesQuery.Data. Its one optional courses field is handed
 * to CoursePageAdapter inside obj(false) and nullable().
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object CoursesAdapter2 : Adapter<GetRecommendedCoursesQuery.Data> {
    val fieldNames: List<String> = listOf("courses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Data {
        var courses: GetRecommendedCoursesQuery.Courses? = null
        // Loops while the next key is courses; any other result ends the loop, so both an absent
        // key and a JSON null yield Data with courses null, and a repeated key keeps the last
        // value.
        while (reader.selectName(fieldNames) == 0) {
            courses = CoursePageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        }
        return GetRecommendedCoursesQuery.Data(courses)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Data) {
        writer.name("courses")
        CoursePageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}
