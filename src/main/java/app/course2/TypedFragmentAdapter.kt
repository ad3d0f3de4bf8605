package app.course2

/**
 * A CourseNode is __typename followed by the course details fields at the same level.
 */
object TypedFragmentAdapter : Adapter2<LessonRowState.CourseNode> {

  val RESPONSE_FIELDS: List<String> = Collections2.singleton("__typename")

  @OptIn(ApolloInternal::class)
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonRowState.CourseNode {
    var typename: String? = null
    var courseChild: CourseDetailsAdapter? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // The remaining fields are read by the course details adapter
          reader.skipValue()
          // Any name other than __typename hands the rest to CourseDetailsAdapter. __typename must
          // therefore come first, or typename stays null and the !! below throws.
          courseChild = CourseDetailsAdapter.fromJson(reader, customScalarAdapters)
          break
        }
      }
    }
    return LessonRowState.CourseNode(
        typename = typename!!,
        courseChild!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonRowState.CourseNode,
  ) {
    // __typename is written first so that reading it back finds it before the details fields.
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    val CourseDetailsAdapterFIELDS: List<String?> =
        CourseDetailsAdapter.RESPONSE_FIELDS
    CourseDetailsAdapter.toJson(writer, customScalarAdapters, value.courseChild)
  }
}
