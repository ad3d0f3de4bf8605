/*
 * Converts FullCourseContent.VideoItem2 between JSON and Kotlin. It holds a __typename read by
 * this adapter and a video item fragment read by VideoItemFragmentAdapter from the same object.
 * Writing emits __typename and then lets writeTo add the fragment's fields alongside it.
 */
package app.course2

import app.course2.FullCourseContent.VideoItem2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedLinkAdapter: Adapter<VideoItem2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // The loop above has moved past fields. Rewinding gives the fragment adapter the object from
    // its first field, which needs a reader able to rewind.
    reader.rewind()
    val videoItem = VideoItemFragmentAdapter.fromJson(reader, customScalarAdapters)
    return VideoItem2(
      typename = typename!!,
      videoItemFragment = videoItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem2) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    VideoItemFragmentAdapter.FIELD_NAMES
    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.videoItemFragment)
  }
}
