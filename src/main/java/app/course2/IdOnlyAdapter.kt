package app.course2

object IdOnlyAdapter: Adapter2<MainCategory> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): MainCategory {
    var id: String? = null
    // Loops until selectName gives anything but 0; a missing "id" leaves id null, a repeated one
    // keeps the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> return MainCategory(
          id = id,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCategory) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
