package app.course2

/**
 * The cover holds only imgproxyUrl, a list of strings.
 */
object ImgproxyCoverAdapter : Adapter2<LessonRowState.CourseCover> {

  val RESPONSE_FIELDS: List<String> = Collections2.singleton("imgproxyUrl")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonRowState.CourseCover {
    var imgproxyUrl: List<String?>? = null
    var _reader: JsonReader2? = reader
    while (true) {
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> imgproxyUrl = Adapters.stringAdapter.list().fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    // If imgproxyUrl never appears, the cover is built with a null list rather than failing.
    return LessonRowState.CourseCover(imgproxyUrl = imgproxyUrl)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonRowState.CourseCover) {
    // The key is written even when the list is null.
    writer.name("imgproxyUrl")
    Adapters.stringAdapter.list().wrapFlow().toJson(writer, customScalarAdapters, value.imgproxyUrl)
  }
}
