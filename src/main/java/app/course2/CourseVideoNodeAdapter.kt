package app.course2

object CourseVideoNodeAdapter : Adapter2<VideoItem2> {
  val typenameFieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      VideoItem2 {
    var typename: String? = null
    // Only leading __typename entries are read here; the first other name ends the loop, and a
    // repeated __typename keeps the last value.
    while (true) {
      val __typename = reader.selectName(typenameFieldNames)
      if (__typename == 0) {
        typename = Adapters.a.fromJson(reader, customScalarAdapters)
      } else {
        break
    }
    }
    reader.endObject()
    // The trailer fields are read from the same reader after the typename loop.
    val fullCourseLesson = TrailerAdapter.fromReader(reader, customScalarAdapters)

    // Throws if no __typename came before the other fields.
    return VideoItem2(
        typename = typename!!,
        trailerFragment = fullCourseLesson
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoItem2
  ) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)
    val fragment = value.trailerFragment
    writer.name("id")
    Adapters.e.toJson(writer, customScalarAdapters, fragment.id)

    writer.name("duration")
    Adapters.g.toJson(writer, customScalarAdapters, fragment.duration)

    writer.name("m3u8Url")
    Adapters.e.toJson(writer, customScalarAdapters, fragment.m3u8Url)

    writer.name("audioAssets")
    ListAdapters.d(Adapters.b(AudioAssetAdapter,false))
        .toJson(writer, customScalarAdapters, fragment.audioAssets)

    writer.name("thumbnailUrl")
    Adapters.e.toJson(writer, customScalarAdapters, fragment.thumbnailUrl)

    writer.name("videoAssets")
    ListAdapters.d(Adapters.b(ImageAdapter,false))
        .toJson(writer, customScalarAdapters, fragment.videoAssets)
  }
}
