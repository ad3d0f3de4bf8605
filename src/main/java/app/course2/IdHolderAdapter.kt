package app.course2

object IdHolderAdapter: Adapter2<IdHolder> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): IdHolder {
    var id: String? = null
    // Any result other than 0 ends the object; an absent "id" yields IdHolder with a null id, and
    // duplicates keep the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> return IdHolder(
          id = id,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdHolder) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
