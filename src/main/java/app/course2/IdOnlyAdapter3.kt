package app.course2

/**
 * MainCategory carries only its id.
 */
object IdOnlyAdapter3 : Adapter2<LessonRowState.MainCategory> {

  val RESPONSE_FIELDS: List<String> = Collections2.singleton("id")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonRowState.MainCategory {
    var id: String? = null
    var _reader: JsonReader2? = reader
    while (true) {
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> id = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id gives a MainCategory with a null id, not an error.
    return LessonRowState.MainCategory(id = id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonRowState.MainCategory) {
    writer.name("id")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.id)
  }
}
