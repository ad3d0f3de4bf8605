/*
 * Converts one course node of the teacher's-courses query between JSON and
 * GetCoursesOfTeacherQuery.Node, reading and writing eight keys. Scalar keys use nullable
 * adapters. The three nested objects are delegated to IdAdapter, ImgproxyUrlAdapter and
 * NameSlugAdapter, each wrapped with obj(false) for its braces and nullable() for a JSON null.
 * NodesAdapter calls it once for each element of its nodes list.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CourseSummaryAdapter : Adapter<GetCoursesOfTeacherQuery.Node> {
  /**
   * Each name's position is the index that selectName returns and that the when branches below
   * match on, so reordering this list means renumbering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "mainCategory", "title", "aasmState",
      "userAccess", "coverColor", "cover", "teacher")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCoursesOfTeacherQuery.Node {
    var id: String? = null
    var mainCategory: GetCoursesOfTeacherQuery.MainCategory? = null
    var title: String? = null
    var aasmState: String? = null
    var userAccess: Boolean? = null
    var coverColor: String? = null
    var cover: GetCoursesOfTeacherQuery.Cover? = null
    var teacher: GetCoursesOfTeacherQuery.Teacher2? = null
    // Every property starts null and stays null if its key is absent, and nothing is required. For
    // example, {"id":"c1","title":"Intro"} gives a Node with id c1, title Intro and the other six
    // properties null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> mainCategory =
            IdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> cover =
            ImgproxyUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> teacher =
            NameSlugAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Node(
      id = id,
      mainCategory = mainCategory,
      title = title,
      aasmState = aasmState,
      userAccess = userAccess,
      coverColor = coverColor,
      cover = cover,
      teacher = teacher
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCoursesOfTeacherQuery.Node
  ) {
    // All eight keys are written in list order, and null properties are written as JSON null
    // rather than left out.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("mainCategory")
    IdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("aasmState")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
    writer.name("userAccess")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userAccess)
    writer.name("coverColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
    writer.name("cover")
    ImgproxyUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
    writer.name("teacher")
    NameSlugAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
  }
}
