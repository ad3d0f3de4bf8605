/*
 * Converts a course teacher between Apollo's streaming JSON and BasicCourse.Teacher. fromJson
 * fills six nullable locals as matching names come in, in any order, and builds the teacher once
 * selectName returns a value outside 0–5. toJson writes the six fields back in fixed order into an
 * object the caller has already opened. The two URL lists go through ListAdapters for reading and
 * SharedHelpers for writing.
 */
package app.course2

import app.adapters.ListAdapters
import app.course2.BasicCourse.Teacher as CourseTeacher1
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeacherAdapter3 : Adapter<CourseTeacher1> {
  /**
   * Each name's position is its selectName index, and the same order is passed to the
   * BasicCourse.Teacher constructor.
   */
  val fieldNames = listOf(
    "id",
    "avatarUrl",
    "avatarImgproxyUrl",
    "fullNameOrPermalink",
    "aboutMe",
    "descriptionMd"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseTeacher1 {
    var id: String? = null
    var avatarUrl: List<String>? = null
    var avatarImgproxyUrl: List<String>? = null
    var fullNameOrPermalink: String? = null
    var aboutMe: String? = null
    var descriptionMd: String? = null

    // For example, {"id":"7","aboutMe":"Hi"} selects 0, then 4, then leaves the loop, giving
    // Teacher("7", null, null, null, "Hi", null).
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each list element is read with StringAdapter, and the result is cast to List<String>?
        // before it is stored.
        1 -> avatarUrl = ListAdapters.readList(
          StringAdapter,
          reader,
          customScalarAdapters
        ) as List<String>?
        2 -> avatarImgproxyUrl = ListAdapters.readList(
          StringAdapter,
          reader,
          customScalarAdapters
        ) as List<String>?
        3 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else ->
          return CourseTeacher1(
            id,
            avatarUrl,
            avatarImgproxyUrl,
            fullNameOrPermalink,
            aboutMe,
            descriptionMd
          )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseTeacher1) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("avatarUrl")
    // wrapFlow(StringAdapter) writes each URL list, avatarUrl here and avatarImgproxyUrl next,
    // with StringAdapter as the element adapter.
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.avatarUrl)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("aboutMe")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
    writer.name("descriptionMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
  }
}
