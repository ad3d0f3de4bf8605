/*
 * Converts the CourseLesson1 object with Apollo Kotlin: four scalar fields plus a nested videoItem
 * handed to TypenamedLinkAdapter. fromJson gathers listed names in any order until the object
 * ends, then builds the lesson. toJson writes all five names back in RESPONSE_FIELDS order. The
 * caller's obj() wrapper opens and closes the surrounding object.
 */
package app.course2

import app.course2.FullCourseContent as CourseFragments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object LessonAdapter5 : Adapter<CourseFragments.CourseLesson1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseFragments.CourseLesson1 {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var isPublic: Boolean? = null
    var videoItem: CourseFragments.VideoItem2? = null
    var _reader: JsonReader? = reader
    while (true) {
      // The index follows RESPONSE_FIELDS, which is declared after this method but set up when the
      // object initializes. For example, "isPublic" gives 3, an unlisted name is skipped, and -1
      // at the end breaks the loop.
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> id = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        2 -> body = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        3 -> isPublic = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        // obj(true) buffers videoItem's object before TypenamedLinkAdapter reads it, and
        // nullable() maps a JSON null videoItem to null.
        4 -> videoItem = TypenamedLinkAdapter.obj(true).nullable().fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    return CourseFragments.CourseLesson1(
        id = id,
        title = title,
        body = body,
        isPublic = isPublic,
        videoItem = videoItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFragments.CourseLesson1) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    writer.name("isPublic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
    writer.name("videoItem")
    // Uses the same obj(true).nullable() chain as the read, so the written videoItem has the shape
    // fromJson expects.
    TypenamedLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
  }

  val RESPONSE_FIELDS: List<String> = listOf(
      "id",
      "title",
      "body",
      "isPublic",
      "videoItem"
  )
}
