package app.course2

object LessonRowFragment : Adapter2<CourseFragments.CourseLesson> {
  /**
   * The branch indices 0..4 in fromJson follow this order, so the list and the branches change
   * together.
   */
  val fieldNames = ListFactory.of("id", "title", "body", "isPublic", "videoItem")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseFragments.CourseLesson {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var isPublic: Boolean? = null
    var videoItem: CourseFragments.VideoItem4? = null

    // Reading stops at the first index outside 0..4. Fields not yet read stay null, so a lesson
    // may hold only some of its fields.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> body = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isPublic = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        // The cast throws ClassCastException if TypenamedEntryAdapter yields anything other than
        // VideoItem4; null passes through.
        4 -> videoItem = Adapters.nonNull(Adapters.nullable(TypenamedEntryAdapter, true))
          .fromJson(reader, customScalarAdapters) as CourseFragments.VideoItem4?
        else -> return CourseFragments.CourseLesson(
          id,
          title,
          body,
          isPublic,
          videoItem
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFragments.CourseLesson) {
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("body")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    writer.name("isPublic")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
    writer.name("videoItem")
    Adapters.nonNull(Adapters.nullable(TypenamedEntryAdapter, true))
      .toJson(writer, customScalarAdapters, value.videoItem)
  }
}
