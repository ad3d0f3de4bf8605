package app.graphql.adapter3

import app.posts.PostTranslationQuery

/**
 * Post as seen by the translation query, holding only its id and its content items.
 */
object PostSummaryAdapter : Adapter2<PostTranslationQuery.Post2> {
  val responseFields = listOf("id", "contentItems")

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostTranslationQuery.Post2 {
    var __id : String? = null
    var __contentItems : List<PostTranslationQuery.ContentItem>? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        // Elements are read with ContentItemSummaryAdapter, so they carry no id or s3Image fields.
        1 -> __contentItems = CollectionAdapters.readList(Adapters.obj(ContentItemSummaryAdapter, false), reader, customScalarAdapters)
        else -> break
      }
    }
    return PostTranslationQuery.Post2(
      id = __id,
      contentItems = __contentItems
    )
  }

  /**
   * Both names are written on every call, in list order.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTranslationQuery.Post2) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("contentItems")
    NullableAdapters.list(Adapters.obj(ContentItemSummaryAdapter, false)).write(writer, customScalarAdapters, value.contentItems)
  }
}
