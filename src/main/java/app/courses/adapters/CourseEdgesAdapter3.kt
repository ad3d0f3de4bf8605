/*
 * Handles the connection object that carries a course list's courses as an edges array, and
 * delegates each array element to CourseEdgeAdapter3.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

object CourseEdgesAdapter3: Adapter<GetCoursesListsQuery.CoursesConnection> {
    val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CoursesConnection {
    var edges: List<GetCoursesListsQuery.CourseEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the chain from the inside out: each element is an object read by CourseEdgeAdapter3
        // and may be null, the elements form a list, and the whole list may be null. So
        // "edges":null gives a null list, while [null,{...}] gives a two-element list whose first
        // entry is null.
        0 -> edges = CourseEdgeAdapter3.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesConnection(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CoursesConnection) {
    writer.name("edges")
    CourseEdgeAdapter3.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
