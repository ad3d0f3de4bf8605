package app.course2

/**
 * Reads and writes CourseFragments.CourseLesson1 as five nullable fields. RESPONSE_FIELDS is
 * declared at the bottom but is set when the object initialises, before either method runs.
 */
internal object LessonAdapter5 : Adapter2<CourseFragments.CourseLesson1> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseFragments.CourseLesson1 {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var isPublic: Boolean? = null
    var videoItem: CourseFragments.VideoItem2? = null
    var _reader: JsonReader2? = reader
    while (true) {
      // Index 4 is "videoItem". Reading stops at the first name not in the list, so any listed
      // field that comes after it stays null.
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> id = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        1 -> title = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        2 -> body = Adapters.nullableString.fromJson(_reader, customScalarAdapters)
        3 -> isPublic = Adapters.nullableBoolean.fromJson(_reader, customScalarAdapters)
        // videoItem's inner adapter gets nullability true, unlike the false used for nested
        // objects elsewhere in these files. toJson uses the same chain, so both sides must change
        // together.
        4 -> videoItem = Adapters.nullable(Adapters.withNullability(TypenamedLinkAdapter, true)).fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    return CourseFragments.CourseLesson1(
        id = id,
        title = title,
        body = body,
        isPublic = isPublic,
        videoItem = videoItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFragments.CourseLesson1) {
    writer.name("id")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.title)
    writer.name("body")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.body)
    writer.name("isPublic")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.isPublic)
    writer.name("videoItem")
    Adapters.nullable(Adapters.withNullability(TypenamedLinkAdapter, true)).toJson(writer, customScalarAdapters, value.videoItem)
  }

  val RESPONSE_FIELDS: List<String> = ListFactory.listOf(
      "id",
      "title",
      "body",
      "isPublic",
      "videoItem"
  )
}
