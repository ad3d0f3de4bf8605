/*
 * Top-level adapter for the lessons query data. It reads and writes a single nullable "course" key
 * and hands the nested object to CourseNodesAdapter, wrapped in obj(false) and nullable(). As a
 * result, a JSON null gives a null course, and an object has its braces opened and closed around
 * the nested read.
 */
package app.graphql3

import app.course3.GetMiveRoLessonsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseDataAdapter : Adapter<GetMiveRoLessonsQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("course")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.Data {
    var course: GetMiveRoLessonsQuery.Course2? = null

    // Only index 0 is handled. If "course" never appears, the loop still ends and Data gets a null
    // course.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> course = CourseNodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetMiveRoLessonsQuery.Data(
      course = course
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.Data) {
    writer.name("course")
    CourseNodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.course)
  }
}
