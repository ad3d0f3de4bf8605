package app.course2

import app.adapters.ListReading
import app.course.item.SharedHelpers

object UserSummaryAdapter: Adapter2<TeacherSummary> {
  /**
   * Index order differs from the field declarations: 0 is fullNameOrPermalink, 1
   * avatarImgproxyUrl, 2 id; the when below depends on it.
   */
  val RESPONSE_NAMES: List<String> = listOf("fullNameOrPermalink","avatarImgproxyUrl","id")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): TeacherSummary {
    var fullNameOrPermalink: String? = null
    var avatarImgproxyUrl: List<Any?>? = null
    var id: String? = null

    // Any other selectName result returns at once; absent fields stay null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fullNameOrPermalink = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> avatarImgproxyUrl = ListReading.readList(Adapters.anyAdapter, reader, customScalarAdapters) as List<Any?>?
        2 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> return TeacherSummary(
          fullNameOrPermalink = fullNameOrPermalink,
          avatarImgproxyUrl = avatarImgproxyUrl,
          id = id,
        )
      }
    }
  }

  /**
   * Name/value pairs only, in list order; no object begin or end here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherSummary) {
    writer.name("fullNameOrPermalink")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(Adapters.anyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
