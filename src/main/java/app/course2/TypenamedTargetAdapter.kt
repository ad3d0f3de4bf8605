/*
 * Converts VideoItem3, a __typename with a video item fragment, reading both from one JSON object.
 * fromJson consumes fields until selectName finds no further listed name, rewinds, and parses the
 * fragment through VideoItemFragmentAdapter. toJson writes __typename and then the fragment's
 * fields.
 */
package app.course2

import app.course2.FullCourseContent.VideoItem3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedTargetAdapter: Adapter<VideoItem3> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem3 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Without this rewind, VideoItemFragmentAdapter would begin where the scan stopped and miss
    // the fields already read.
    reader.rewind()
    val videoItem = VideoItemFragmentAdapter.fromJson(reader, customScalarAdapters)
    return VideoItem3(
      typename = typename!!,
      videoItemFragment = videoItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem3) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    VideoItemFragmentAdapter.FIELD_NAMES
    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.videoItemFragment)
  }
}
