/*
 * Reads and writes a CourseLesson as Apollo JSON. fromJson loops over the object's fields, matches
 * each name against RESPONSE_NAMES by index and stores its value. It builds the lesson once
 * selectName reports no further listed field. toJson writes the three fields back in the same
 * order. It hands videoItem to VideoItemAdapter, wrapped as a buffered, nullable object.
 */
package app.landing.model

import app.landing.model.LandingCourseUnit.CourseLesson
import app.landing.model.LandingCourseUnit.VideoItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseLessonAdapter : Adapter<CourseLesson> {
  /**
   * The position of each name is the index that the when branches in fromJson match on.
   */
  private val RESPONSE_NAMES = listOf("id", "title", "videoItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseLesson {
    var id: String? = null
    var title: String? = null
    var videoItem: VideoItem? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, which lets VideoItemAdapter call reader.rewind()
        // and read it a second time.
        2 -> videoItem = VideoItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // Any of the three fields that did not appear in the JSON stays null.
          return CourseLesson(
              id = id,
              title = title,
              videoItem = videoItem
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseLesson
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("videoItem")
    VideoItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
  }
}
