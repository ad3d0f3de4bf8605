package app.graphql3

import app.course3.GetMiveRoLessonsQuery

object FinalProjectAdapter : P3.a_2<GetMiveRoLessonsQuery.FinalProject2> {

  /**
   * Branch numbers in the read loop follow these positions. Reordering this list means renumbering
   * the branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "title", "videoItem")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetMiveRoLessonsQuery.FinalProject2 {
    var id: String? = null
    var title: String? = null
    var videoItem: GetMiveRoLessonsQuery.VideoItem2? = null

    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
        // VideoItemAdapter is wrapped with true here, while the other nested objects use false.
        // The writer passes the same flag.
        2 -> videoItem = P3.c_2.a(P3.c_2.b(VideoItemAdapter, true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // All three fields stay null when their keys are absent. Nothing here requires any of them.
    return GetMiveRoLessonsQuery.FinalProject2(
      id = id,
      title = title,
      videoItem = videoItem
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetMiveRoLessonsQuery.FinalProject2) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("title")
    P3.c_2.e.b(writer, customScalarAdapters, value.title)
    writer.V0("videoItem")
    P3.c_2.a(P3.c_2.b(VideoItemAdapter, true)).b(writer, customScalarAdapters, value.videoItem)
  }
}
