/*
 * Turns a JSON object into VideoItem1 and back, keeping its __typename next to a video item
 * fragment. The object is read twice: once here for __typename, then, after rewind, in full by
 * VideoItemFragmentAdapter. On write, __typename comes first and writeTo appends the fragment's
 * fields.
 */
package app.course2

import app.course2.FullCourseContent.VideoItem1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedRefAdapter: Adapter<VideoItem1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.rewind()
    val videoItem = VideoItemFragmentAdapter.fromJson(reader, customScalarAdapters)
    // typename!! fails with NullPointerException if the object carried no __typename.
    return VideoItem1(
      typename = typename!!,
      videoItemFragment = videoItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem1) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    VideoItemFragmentAdapter.FIELD_NAMES
    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.videoItemFragment)
  }
}
