/*
 * Reads and writes the top-level data object of the filtered-courses query. Its single courses key
 * is delegated to NodesPageAdapter, wrapped with obj(false) and nullable(). A missing or null
 * courses key gives a Data with courses null. A courses object that is present must carry
 * pageInfo, or NodesPageAdapter throws.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesByFilterQuery as CoursesByFilterQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CoursesPageAdapter : Adapter<CoursesByFilterQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("courses")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesByFilterQuery.Data {
    var courses: CoursesByFilterQuery.Courses? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courses =
            NodesPageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CoursesByFilterQuery.Data(
      courses = courses
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesByFilterQuery.Data
  ) {
    // The key is always written, with null when there are no courses.
    writer.name("courses")
    NodesPageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
  }
}
