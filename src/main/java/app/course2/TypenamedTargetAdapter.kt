package app.course2

object TypenamedTargetAdapter: Adapter2<VideoItem3> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): VideoItem3 {
    var typename: String? = null
    // Collects "__typename" only; the first other selectName result breaks.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.skipValue()
    val videoItem = VideoItemFragmentAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws if "__typename" never appeared; a non-String value fails the earlier cast.
    return VideoItem3(
      typename = typename!!,
      videoItemFragment = videoItem,
    )
  }

  /**
   * Writes "__typename", then delegates the remaining fields to the fragment's writeTo.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem3) {
    writer.name("__typename")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.typename)
    VideoItemFragmentAdapter.FIELD_NAMES
    VideoItemFragmentAdapter.writeTo(writer, customScalarAdapters, value.videoItemFragment)
  }
}
