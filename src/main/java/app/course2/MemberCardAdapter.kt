package app.course2

import app.adapters.ListReading
import app.course.item.SharedHelpers

object MemberCardAdapter : Adapter2<Teacher2> {
  /**
   * selectName yields the position in this list, e.g. "seekingThisJob" gives 2, so entries cannot
   * be reordered without changing the when.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink",
    "seekingThisJob", "avatarImgproxyUrl")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Teacher2 {
    var id: String? = null
    var fullNameOrPermalink: String? = null
    var seekingThisJob: String? = null
    var avatarImgproxyUrl: List<Any?>? = null
    // Stops at the first result outside 0..3 and returns Teacher2; fields never seen stay null,
    // and repeated ones keep the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> seekingThisJob = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        3 -> avatarImgproxyUrl = ListReading.readList(Adapters.anyAdapter, reader, customScalarAdapters) as List<Any?>?
        else -> return Teacher2(
          id = id,
          fullNameOrPermalink = fullNameOrPermalink,
          seekingThisJob = seekingThisJob,
          avatarImgproxyUrl = avatarImgproxyUrl,
        )
      }
    }
  }

  /**
   * Emits the four pairs in list order without opening or closing an object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher2) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("fullNameOrPermalink")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("seekingThisJob")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.seekingThisJob)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(Adapters.anyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}
