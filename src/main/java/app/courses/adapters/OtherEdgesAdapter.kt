/*
 * Converts the courses connection of the user course-lists query, which is a different query from
 * the other adapters here. Each edge is delegated to CourseEdgeAdapter rather than
 * CourseEdgeAdapter3.
 */
package app.courses.adapters

import app.courses5.GetUserCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

object OtherEdgesAdapter: Adapter<GetUserCoursesListsQuery.Courses> {
    val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.Courses {
    var edges: List<GetUserCoursesListsQuery.CourseEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // CourseEdgeAdapter reads each array item inside obj(false). Any item may be null, and so
        // may the array as a whole. The result is held as
        // List<GetUserCoursesListsQuery.CourseEdge?>?.
        0 -> edges = CourseEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetUserCoursesListsQuery.CourseEdge?>?
        else -> break
      }
    }

    return GetUserCoursesListsQuery.Courses(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.Courses) {
    writer.name("edges")
    CourseEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
