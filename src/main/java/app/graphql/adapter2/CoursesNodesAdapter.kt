/*
 * Reads and writes the top-level data object of the teacher's-courses query. Its one courses key
 * holds an object that goes to NodesAdapter through obj(false).nullable(). A missing courses key
 * leaves courses null, the same outcome as an explicit JSON null.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CoursesNodesAdapter : Adapter<GetCoursesOfTeacherQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("courses")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCoursesOfTeacherQuery.Data {
    var courses: GetCoursesOfTeacherQuery.Courses? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courses =
            NodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Data(
      courses = courses
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCoursesOfTeacherQuery.Data
  ) {
    // The key is written even when courses is null, so it is present in every output object.
    writer.name("courses")
    NodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
  }
}
