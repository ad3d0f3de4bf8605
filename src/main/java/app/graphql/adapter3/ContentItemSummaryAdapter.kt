package app.graphql.adapter3

import app.posts.PostTranslationQuery

/**
 * Content item shape for the translation query. It holds a subset of ContentItemAdapter3's fields,
 * without id and the three s3Image fields.
 */
object ContentItemSummaryAdapter : Adapter2<PostTranslationQuery.ContentItem> {
  /**
   * The order differs from ContentItemAdapter3: itemType is index 0 here. Branch numbers in read
   * follow this list, so copying branches between the two adapters mixes up fields.
   */
  val responseFields = listOf("itemType", "language", "humanizedItemType", "htmlContent", "descriptionMd", "url", "content", "caption")

  /**
   * Missing keys leave their field null. The loop stops at the first index outside 0 to 7.
   */
  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostTranslationQuery.ContentItem {
    var __itemType : Int? = null
    var __language : String? = null
    var __humanizedItemType : String? = null
    var __htmlContent : String? = null
    var __descriptionMd : String? = null
    var __url : String? = null
    var __content : String? = null
    var __caption : String? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __itemType = Adapters.IntAdapter.read(reader, customScalarAdapters)
        1 -> __language = Adapters.StringAdapter.read(reader, customScalarAdapters)
        2 -> __humanizedItemType = Adapters.StringAdapter.read(reader, customScalarAdapters)
        3 -> __htmlContent = Adapters.StringAdapter.read(reader, customScalarAdapters)
        4 -> __descriptionMd = Adapters.StringAdapter.read(reader, customScalarAdapters)
        5 -> __url = Adapters.StringAdapter.read(reader, customScalarAdapters)
        6 -> __content = Adapters.StringAdapter.read(reader, customScalarAdapters)
        7 -> __caption = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostTranslationQuery.ContentItem(
      itemType = __itemType,
      language = __language,
      humanizedItemType = __humanizedItemType,
      htmlContent = __htmlContent,
      descriptionMd = __descriptionMd,
      url = __url,
      content = __content,
      caption = __caption
    )
  }

  /**
   * Writes the eight names in list order on each call, regardless of which were present when read.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTranslationQuery.ContentItem) {
    writer.name("itemType")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.itemType)
    writer.name("language")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.language)
    writer.name("humanizedItemType")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.humanizedItemType)
    writer.name("htmlContent")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.htmlContent)
    writer.name("descriptionMd")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.descriptionMd)
    writer.name("url")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.url)
    writer.name("content")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.content)
    writer.name("caption")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.caption)
  }
}
