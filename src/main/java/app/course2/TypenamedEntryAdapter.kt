/*
 * Converts VideoItem4, a __typename paired with a video item fragment read from the same JSON
 * object. fromJson scans for __typename, rewinds, and lets VideoItemFragmentAdapter parse the
 * whole object again. toJson writes __typename and then the fragment's fields into the same
 * object.
 */
package app.course2

import app.course2.FullCourseContent.VideoItem4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedEntryAdapter: Adapter<VideoItem4> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem4 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Rewinding returns to the object's start so the fragment adapter sees every field, including
    // those already consumed.
    reader.rewind()
    val videoItem = VideoItemFragmentAdapter.fromJson(reader, customScalarAdapters)
    return VideoItem4(
      typename = typename!!,
      videoItemFragment = videoItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem4) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    VideoItemFragmentAdapter.FIELD_NAMES
    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.videoItemFragment)
  }
}
