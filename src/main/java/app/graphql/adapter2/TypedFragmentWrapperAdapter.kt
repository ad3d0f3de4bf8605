/*
 * Converts the VideoItem4 of the course progress query to and from one JSON object. The object
 * holds __typename plus the fields that VideoDataAdapter reads.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course2.VideoDataAdapter
import app.courses4.GetCourseProgressQuery.VideoItem4

object TypedFragmentWrapperAdapter : Adapter<VideoItem4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem4 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    val videoDataProgress = VideoDataAdapter.fromJson(reader, customScalarAdapters)

    // If __typename is absent, typename stays null and the !! throws. Otherwise the rewound reader
    // gives VideoDataAdapter the same object from its start.
    return VideoItem4(
        typename = typename!!,
        videoDataProgress = videoDataProgress
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    VideoDataAdapter.RESPONSE_NAMES
    // The video data fields are written flat into the object that already holds __typename. This
    // mirrors the single-object read in fromJson.
    VideoDataAdapter.toJson(writer, customScalarAdapters, value.videoDataProgress)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
