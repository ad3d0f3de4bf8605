/*
 * Converts one course object between JSON and GetCoursesListsQuery.CourseNode, in both directions.
 * fromJson reads names from the reader until none of the nine listed ones matches, then builds the
 * node from what it collected. toJson writes the same nine names back in one fixed order. Cover
 * and teacher objects go to CoverAdapter2 and TeacherAdapter inside obj(false). That wrapper opens
 * and closes the nested object, so those adapters, like this one, handle only the fields between
 * the braces.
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

object CourseAdapter3: Adapter<GetCoursesListsQuery.CourseNode> {
    /**
     * Each name's position here is the number the when branches in fromJson match on. Adding,
     * removing or reordering a name means renumbering those branches to match.
     */
    val RESPONSE_NAMES = listOf("id", "title", "cover", "coverColor", "userAccess", "aasmState", "completedByUser", "teacher", "openForPlusV2Until")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CourseNode {
    // Every field starts as null and stays null if its name never appears, so no field is
    // required. For example, {"id":"7"} yields a node with id "7" and the other eight fields null.
    var id: String? = null
    var title: String? = null
    var cover: GetCoursesListsQuery.Cover? = null
    var coverColor: String? = null
    var userAccess: Boolean? = null
    var aasmState: String? = null
    var completedByUser: Boolean? = null
    var teacher: GetCoursesListsQuery.Teacher? = null
    var openForPlusV2Until: Int? = null
    while (true) {
      // selectName gives the index of the matched name in RESPONSE_NAMES. Any result not handled
      // below ends the loop, and the node is built from whatever was read so far.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Nested objects go through CoverAdapter2 and TeacherAdapter. Scalar fields use NullableStringAdapter,
        // NullableBooleanAdapter and NullableIntAdapter directly.
        2 -> cover = CoverAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> completedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> teacher = TeacherAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        8 -> openForPlusV2Until = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CourseNode(
      id = id,
      title = title,
      cover = cover,
      coverColor = coverColor,
      userAccess = userAccess,
      aasmState = aasmState,
      completedByUser = completedByUser,
      teacher = teacher,
      openForPlusV2Until = openForPlusV2Until
    )
  }

  /**
   * Writes only name/value pairs and never opens or closes an object, so callers wrap this adapter
   * in obj(). Null fields are written as JSON null rather than left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CourseNode) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("cover")
    CoverAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)

    writer.name("coverColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)

    writer.name("userAccess")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userAccess)

    writer.name("aasmState")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)

    writer.name("completedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completedByUser)

    writer.name("teacher")
    TeacherAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)

    writer.name("openForPlusV2Until")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.openForPlusV2Until)
  }
}
