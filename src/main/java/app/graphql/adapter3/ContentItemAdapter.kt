package app.graphql.adapter3

import app.posts.PostsQuery.ContentItem
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes a ContentItem one field at a time. Every property is optional, so a field
 * missing from the input stays null.
 */
@Suppress("NAME_SHADOWING")
internal object ContentItemAdapter: a_2<ContentItem> {
  /**
   * The order matters because each position is the index matched in the when below. For example,
   * "itemType" is 2 and "s3ImageMainColor" is 11, so adding or moving a name means renumbering the
   * branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "language", "itemType", "humanizedItemType", "htmlContent", "url", "content", "caption", "descriptionMd", "s3ImageWidth", "s3ImageHeight", "s3ImageMainColor")

  override fun a(reader: d_2, customScalarAdapters: y_2): ContentItem {
    var id: String? = null
    var language: String? = null
    var itemType: Int? = null
    var humanizedItemType: String? = null
    var htmlContent: String? = null
    var url: String? = null
    var content: String? = null
    var caption: String? = null
    var descriptionMd: String? = null
    var s3ImageWidth: Int? = null
    var s3ImageHeight: Int? = null
    var s3ImageMainColor: String? = null
    // Stops at the first index outside 0..11. If a key appears twice, the value read last is kept.
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> language = c_2.e.a(reader, customScalarAdapters)
        2 -> itemType = c_2.g.a(reader, customScalarAdapters)
        3 -> humanizedItemType = c_2.e.a(reader, customScalarAdapters)
        4 -> htmlContent = c_2.e.a(reader, customScalarAdapters)
        5 -> url = c_2.e.a(reader, customScalarAdapters)
        6 -> content = c_2.e.a(reader, customScalarAdapters)
        7 -> caption = c_2.e.a(reader, customScalarAdapters)
        8 -> descriptionMd = c_2.e.a(reader, customScalarAdapters)
        9 -> s3ImageWidth = c_2.g.a(reader, customScalarAdapters)
        10 -> s3ImageHeight = c_2.g.a(reader, customScalarAdapters)
        11 -> s3ImageMainColor = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ContentItem(
      id = id,
      language = language,
      itemType = itemType,
      humanizedItemType = humanizedItemType,
      htmlContent = htmlContent,
      url = url,
      content = content,
      caption = caption,
      descriptionMd = descriptionMd,
      s3ImageWidth = s3ImageWidth,
      s3ImageHeight = s3ImageHeight,
      s3ImageMainColor = s3ImageMainColor
    )
  }

  /**
   * V0 is called for all twelve names in RESPONSE_NAMES order, even when the value is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: ContentItem) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("language")
    c_2.e.b(writer, customScalarAdapters, value.language)
    writer.V0("itemType")
    c_2.g.b(writer, customScalarAdapters, value.itemType)
    writer.V0("humanizedItemType")
    c_2.e.b(writer, customScalarAdapters, value.humanizedItemType)
    writer.V0("htmlContent")
    c_2.e.b(writer, customScalarAdapters, value.htmlContent)
    writer.V0("url")
    c_2.e.b(writer, customScalarAdapters, value.url)
    writer.V0("content")
    c_2.e.b(writer, customScalarAdapters, value.content)
    writer.V0("caption")
    c_2.e.b(writer, customScalarAdapters, value.caption)
    writer.V0("descriptionMd")
    c_2.e.b(writer, customScalarAdapters, value.descriptionMd)
    writer.V0("s3ImageWidth")
    c_2.g.b(writer, customScalarAdapters, value.s3ImageWidth)
    writer.V0("s3ImageHeight")
    c_2.g.b(writer, customScalarAdapters, value.s3ImageHeight)
    writer.V0("s3ImageMainColor")
    c_2.e.b(writer, customScalarAdapters, value.s3ImageMainColor)
  }
}
