package app.course2

object TypenamedNodeAdapter: Adapter2<FinalProjectVideoItem> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): FinalProjectVideoItem {
    var typename: String? = null
    // Reads "__typename" until selectName returns anything other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.skipValue()
    val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
    // typename!! throws when "__typename" never appeared; the cast above throws when its value is
    // not a String.
    return FinalProjectVideoItem(
      typename = typename!!,
      basicVideoItemFragment = basicVideoItemFragment,
    )
  }

  /**
   * Writes "__typename" first, then the fragment's fields through the same writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinalProjectVideoItem) {
    writer.name("__typename")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.typename)
    BasicVideoItemFragmentAdapter.FIELD_NAMES
    BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
  }
}
