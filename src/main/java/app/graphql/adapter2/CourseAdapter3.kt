/*
 * Reads and writes the top-level data of the course tracking info query, whose only field is a
 * nullable course.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetCourseTrackingInfoQuery.Course as Course2
import app.courses4.GetCourseTrackingInfoQuery.Data

object CourseAdapter3 : Adapter<Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var course: Course2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the course object so CourseNodesAdapter2 can rewind it. If no course
        // key is seen, course stays null.
        0 -> course = CourseNodesAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        course = course
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    // The course name is always written, with JSON null when value.course is null.
    writer.name("course")
    CourseNodesAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
  }

  private val RESPONSE_NAMES = listOf("course")
}
