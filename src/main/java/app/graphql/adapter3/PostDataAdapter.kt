package app.graphql.adapter3

import app.posts.PostDataQuery

/**
 * Top-level result of the post query. Its only field is post.
 */
object PostDataAdapter : Adapter2<PostDataQuery.PostDataResult> {
  val responseFields = listOf("post")

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostDataQuery.PostDataResult {
    var __post : PostDataQuery.Post2? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        // If the post key is absent, post stays null. Any other key ends the loop.
        0 -> __post = Adapters.nullable(Adapters.obj(PostAdapter5, false)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostDataQuery.PostDataResult(
      post = __post
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.PostDataResult) {
    writer.name("post")
    Adapters.nullable(Adapters.obj(PostAdapter5, false)).write(writer, customScalarAdapters, value.post)
  }
}
