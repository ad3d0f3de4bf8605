package app.course2

object FullCourseContentNodeAdapter : Adapter2<FullCourseContentConnection.Node> {
  val typenameFieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FullCourseContentConnection.Node {
    var typename: String? = null
    // Only leading __typename entries are matched; any other name ends the loop, so a __typename
    // appearing after the content fields is never seen here.
    while (true) {
      val __typename = reader.selectName(typenameFieldNames)
      if (__typename == 0) {
        typename = Adapters.a.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    reader.endObject()
    // The content fields are read from the same reader once the typename loop stops.
    val fullCourseContent = FullCourseContentAdapter.readFullCourseContent(reader, customScalarAdapters)

    // typename!! throws when no __typename preceded the content fields.
    return FullCourseContentConnection.Node(
        __typename = typename!!, fullCourseContent = fullCourseContent
    )
  }

  /**
   * Writes names and values only; no beginObject or endObject call is made here, so any enclosing
   * object must be opened and closed outside.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullCourseContentConnection.Node
  ) {
    // __typename is written first, since fromJson only picks it up before the first other field.
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written inline, next to the typename
    val fullCourseContent = value.fullCourseContent
    writer.name("id")
    Adapters.e.toJson(writer, customScalarAdapters, fullCourseContent.id)

    writer.name("title")
    Adapters.e.toJson(writer, customScalarAdapters, fullCourseContent.title)

    writer.name("isBasic")
    Adapters.h.toJson(writer, customScalarAdapters, fullCourseContent.isBasic)

    writer.name("specialization")
    Adapters.h.toJson(writer, customScalarAdapters, fullCourseContent.specialization)

    writer.name("guidedProject")
    Adapters.h.toJson(writer, customScalarAdapters, fullCourseContent.guidedProject)

    writer.name("url")
    Adapters.e.toJson(writer, customScalarAdapters, fullCourseContent.url)

    writer.name("supportsDubbing")
    Adapters.h.toJson(writer, customScalarAdapters, fullCourseContent.supportsDubbing)

    writer.name("coverColor")
    Adapters.e.toJson(writer, customScalarAdapters, fullCourseContent.coverColor)

    writer.name("purchasedByUser")
    Adapters.h.toJson(writer, customScalarAdapters, fullCourseContent.purchasedByUser)

    writer.name("startsAt")
    Adapters.g.toJson(writer, customScalarAdapters, fullCourseContent.startsAt)

    writer.name("language")
    Adapters.e.toJson(writer, customScalarAdapters, fullCourseContent.language)

    writer.name("mainCategory")
    // Single nested objects go through Adapters.a, lists through ListAdapters.d, each wrapping the
    // item adapter via Adapters.b.
    Adapters.a(Adapters.b(FullCourseContentMainCategoryAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.mainCategory)

    writer.name("teacher")
    Adapters.a(Adapters.b(FullCourseContentTeacherAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.teacher)

    // teacher and teachers are separate fields and both are written.
    writer.name("teachers")
    ListAdapters.d(Adapters.b(FullCourseContentTeachersItemAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.teachers)

    writer.name("openForPlusV2Until")
    Adapters.g.toJson(writer, customScalarAdapters, fullCourseContent.openForPlusV2Until)

    writer.name("cover")
    Adapters.a(Adapters.b(FullCourseContentCoverAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.cover)

    writer.name("loggedHomeCover")
    Adapters.a(Adapters.b(FullCourseContentLoggedHomeCoverAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.loggedHomeCover)

    writer.name("courseUnits")
    ListAdapters.d(Adapters.b(FullCourseContentCourseUnitAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.courseUnits)

    writer.name("finalProject")
    Adapters.a(Adapters.b(FullCourseContentFinalProjectAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.finalProject)

    writer.name("courses")
    ListAdapters.d(Adapters.b(FullCourseContentCourseAdapter, false))
        .toJson(writer, customScalarAdapters, fullCourseContent.courses)
  }
}
