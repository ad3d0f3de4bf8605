/*
 * Converts the top-level Data of GetCourseBasicLandingQuery between JSON and objects. Its one
 * "course" field goes through NodesAdapter wrapped by obj(false) and nullable(), so a JSON null
 * gives a null course.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseAdapter4 : Adapter<GetCourseBasicLandingQuery.Data> {
  val RESPONSE_NAMES = listOf("course")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Data {
    var course: GetCourseBasicLandingQuery.Course2? = null
    // The loop exits on any selectName result other than 0, so course stays null if the key is
    // missing.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> course = NodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCourseBasicLandingQuery.Data(
        course = course
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Data) {
    writer.name("course")
    // The same wrapped adapter used in fromJson writes the nested course, and nullable() emits
    // null when value.course is null.
    NodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.course)
  }
}
