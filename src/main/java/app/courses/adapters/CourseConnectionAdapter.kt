/*
 * Reads and writes the edges array of an UpdateCoursesListMutation course connection, handing each
 * array element to SavedCourseEdgeAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.Courses
import app.courses5.UpdateCoursesListMutation.Edge

object CourseConnectionAdapter : Adapter<Courses> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses {
    var edges: List<Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrappers apply from the inside out: each element may be null or an object, the
        // elements form a JSON array, and the whole array may be null. So [null, {"node":null}]
        // gives a two-item list whose first item is null, while a missing edges key leaves edges
        // null.
        0 -> edges = SavedCourseEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<Edge?>?
        else -> break
      }
    }

    return Courses(edges = edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses) {
    // Writes the key even when the list is null, which produces "edges": null.
    writer.name("edges")
    SavedCourseEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
