/*
 * Reads and writes the connection of course lists, whose only field is an edges array; each
 * element of that array is handed to CourseListEdgeAdapter2.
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

object CourseListEdgesAdapter2: Adapter<GetCoursesListsQuery.CoursesListsConnection> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CoursesListsConnection {
    var edges: List<GetCoursesListsQuery.CoursesListEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the chain from the inside out: each item is a CoursesListEdge object or null, the
        // items form a list, and the list is null when edges is JSON null. For example,
        // [{...},null] becomes a two-entry list that ends in null.
        0 -> edges = CourseListEdgeAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetCoursesListsQuery.CoursesListEdge?>?
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListsConnection(
      edges = edges
    )
  }

  /**
   * The writer chain mirrors the reader chain, so a list holding nulls is written back with its
   * null entries in the same places.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CoursesListsConnection) {
    writer.name("edges")
    CourseListEdgeAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
