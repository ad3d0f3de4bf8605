/*
 * Reads and writes VideoItem1 of GetCourseProgressQuery as a __typename string plus the VideoData
 * fragment, both taken from the same JSON object. fromJson needs a reader that can rewind, such as
 * the buffered one that obj(true) produces in VideoEdgeAdapter.
 */
package app.graphql.adapter2

import app.course2.VideoData
import app.course2.VideoDataAdapter
import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * VideoItem
 */
object TypedNodeAdapter : Adapter<GetCourseProgressQuery.VideoItem1> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseProgressQuery.VideoItem1 {
    var typename: String? = null
    var videoDataProgress: VideoData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null variant, so a JSON null __typename fails at this point.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment is read from the start of the object
    reader.rewind()
    // After the rewind, VideoDataAdapter sees every field of the object again, including the ones
    // the loop above did not match.
    videoDataProgress = VideoDataAdapter.fromJson(reader, customScalarAdapters)

    return GetCourseProgressQuery.VideoItem1(
      typename = typename!!,
      videoDataProgress = videoDataProgress
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseProgressQuery.VideoItem1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No name is written before the fragment, so its fields land flat in the same object, next to
    // __typename.
    VideoDataAdapter.toJson(writer, customScalarAdapters, value.videoDataProgress)
  }
}
