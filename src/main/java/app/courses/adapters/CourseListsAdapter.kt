/*
 * Outermost of these adapters for the courses-lists query. It reads the single coursesLists field
 * and starts the chain CourseListEdgesAdapter2, CourseListEdgeAdapter2, CourseListAdapter3,
 * CourseEdgesAdapter3, CourseEdgeAdapter3 and finally CourseAdapter3 with its cover and teacher
 * adapters.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseListsAdapter: Adapter<GetCoursesListsQuery.CoursesListsData> {
    val RESPONSE_NAMES = listOf("coursesLists")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CoursesListsData {
    var coursesLists: GetCoursesListsQuery.CoursesListsConnection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing or JSON-null coursesLists leaves the data object with a null connection
        // instead of failing.
        0 -> coursesLists = CourseListEdgesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListsData(
      coursesLists = coursesLists
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CoursesListsData) {
    writer.name("coursesLists")
    CourseListEdgesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesLists)
  }
}
