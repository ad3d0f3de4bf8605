/*
 * Reads and writes the top-level data object of the basic-content courses query, whose only key is
 * courses. The courses value is handed to EdgesAdapter, wrapped with obj(false) for its braces and
 * nullable() for null. A JSON null and a missing key both yield a Data whose courses is null.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CoursesAdapter : Adapter<CoursesBasicContentQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("courses")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesBasicContentQuery.Data {
    var courses: CoursesBasicContentQuery.Courses? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courses =
            EdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CoursesBasicContentQuery.Data(
      courses = courses
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesBasicContentQuery.Data
  ) {
    // The courses key is always written, as null when value.courses is null.
    writer.name("courses")
    EdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
  }
}
