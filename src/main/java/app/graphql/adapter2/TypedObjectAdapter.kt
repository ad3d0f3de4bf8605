package app.graphql.adapter2

import app.course2.VideoData
import app.course2.VideoDataAdapter
import app.courses4.GetCourseProgressQuery

/**
 * VideoItem
 */
object TypedObjectAdapter : P3.a_2<GetCourseProgressQuery.VideoItem2> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * __typename is required: if it never appears, the !! below throws NullPointerException.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseProgressQuery.VideoItem2 {
    var typename: String? = null
    var videoDataProgress: VideoData? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> typename = P3.c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment is read from the start of the object
    reader.t()
    videoDataProgress = VideoDataAdapter.fromJson(reader, customScalarAdapters)

    return GetCourseProgressQuery.VideoItem2(
      typename = typename!!,
      videoDataProgress = videoDataProgress
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseProgressQuery.VideoItem2) {
    writer.V0("__typename")
    P3.c_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields go into the same object right after __typename, with no field name of
    // their own.
    VideoDataAdapter.toJson(writer, customScalarAdapters, value.videoDataProgress)
  }
}
