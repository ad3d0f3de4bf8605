/*
 * Converts one course lesson between Apollo's streaming JSON and FullCourseContent.CourseLesson.
 * Reading collects five fields by name in any order and builds the lesson when the reader reports
 * no further match. Writing emits the same five names in a fixed order. A nested videoItem is
 * handled by TypenamedEntryAdapter.
 */
package app.course2

import com.apollographql.apollo3.api.NullableBooleanAdapter
import app.course2.FullCourseContent as CourseFragments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonRowFragment : Adapter<CourseFragments.CourseLesson> {
  /**
   * The position of each name is the index that selectName returns, so the order here must match
   * the branches in fromJson.
   */
  val fieldNames = listOf("id", "title", "body", "isPublic", "videoItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseFragments.CourseLesson {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var isPublic: Boolean? = null
    var videoItem: CourseFragments.VideoItem4? = null

    // Each pass reads one known field. Fields never seen keep their null default, so {"id":"5"}
    // gives CourseLesson("5", null, null, null, null).
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isPublic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads videoItem as a nested object and nullable() turns a JSON null into null;
        // the result is cast to VideoItem4?.
        4 -> videoItem = TypenamedEntryAdapter.obj(true).nullable()
          .fromJson(reader, customScalarAdapters) as CourseFragments.VideoItem4?
        else -> return CourseFragments.CourseLesson(
          id,
          title,
          body,
          isPublic,
          videoItem
        )
      }
    }
  }

  /**
   * Only names and values are written, so the caller must already have opened the enclosing JSON
   * object and must close it afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFragments.CourseLesson) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    writer.name("isPublic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
    writer.name("videoItem")
    TypenamedEntryAdapter.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.videoItem)
  }
}
