package app.graphql.adapter3

import app.posts.PostTranslationQuery

/**
 * Top-level result of the translation query. It mirrors PostDataAdapter but reads post through
 * PostSummaryAdapter.
 */
object PostSummaryDataAdapter : Adapter2<PostTranslationQuery.Data> {
  val responseFields = listOf("post")

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostTranslationQuery.Data {
    var __post : PostTranslationQuery.Post2? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        // If the post key is absent, post stays null. Any other key ends the loop.
        0 -> __post = Adapters.nullable(Adapters.obj(PostSummaryAdapter, false)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostTranslationQuery.Data(
      post = __post
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTranslationQuery.Data) {
    writer.name("post")
    Adapters.nullable(Adapters.obj(PostSummaryAdapter, false)).write(writer, customScalarAdapters, value.post)
  }
}
