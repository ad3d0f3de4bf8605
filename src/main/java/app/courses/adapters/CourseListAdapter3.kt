/*
 * Maps one course list between JSON and GetCoursesListsQuery.CoursesListNode: its id, title,
 * public flag, course count and nested courses connection. Scalars go through the nullable
 * built-in adapters. The courses connection goes to CourseEdgesAdapter3, which hands each edge and
 * course on to CourseEdgeAdapter3 and then CourseAdapter3. Fields missing from the payload stay
 * null.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseListAdapter3: Adapter<GetCoursesListsQuery.CoursesListNode> {
    val RESPONSE_NAMES = listOf("id", "title", "public", "coursesCount", "courses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CoursesListNode {
    var id: String? = null
    var title: String? = null
    // The backticks only quote the identifier. The JSON name read and written is plain public, at
    // index 2 of RESPONSE_NAMES.
    var `public`: Boolean? = null
    var coursesCount: Int? = null
    var courses: GetCoursesListsQuery.CoursesConnection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> `public` = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // coursesCount is taken exactly as sent and is not compared with the number of edges in
        // courses, so the two values can disagree.
        3 -> coursesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> courses = CourseEdgesAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListNode(
      id = id,
      title = title,
      `public` = `public`,
      coursesCount = coursesCount,
      courses = courses
    )
  }

  /**
   * Writes the five names in RESPONSE_NAMES order, so the output order does not depend on the
   * order in which the fields arrived.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CoursesListNode) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("public")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.`public`)

    writer.name("coursesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesCount)

    writer.name("courses")
    CourseEdgesAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
  }
}
