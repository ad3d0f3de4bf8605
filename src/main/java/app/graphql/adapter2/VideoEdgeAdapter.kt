package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery

/**
 * FinalProject
 */
object VideoEdgeAdapter : P3.a_2<GetCourseProgressQuery.FinalProject2> {
  val RESPONSE_NAMES = listOf("id", "videoItem")

  /**
   * Both fields are optional; one that never appears stays null.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseProgressQuery.FinalProject2 {
    var id: String? = null
    var videoItem: GetCourseProgressQuery.VideoItem1? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        // Reading uses the same true-flagged TypedNodeAdapter wrapping as the write below; change
        // both together.
        1 -> videoItem = P3.c_2.a(P3.c_2.b(TypedNodeAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCourseProgressQuery.FinalProject2(
      id = id,
      videoItem = videoItem
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseProgressQuery.FinalProject2) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("videoItem")
    P3.c_2.a(P3.c_2.b(TypedNodeAdapter, true)).b(writer, customScalarAdapters, value.videoItem)
  }
}
