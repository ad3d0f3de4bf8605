package app.graphql.adapter3

import app.posts.PostDataQuery

object PostAdapter5 : Adapter2<PostDataQuery.Post2> {
  /**
   * Branch numbers in read index this list, so keep both in step when adding or reordering fields.
   */
  val responseFields = listOf("id", "votedByUser", "votesCount", "postsCount", "createdAt", "contentItems", "user")

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostDataQuery.Post2 {
    var __id : String? = null
    var __votedByUser : Boolean? = null
    var __votesCount : Int? = null
    var __postsCount : Int? = null
    var __createdAt : Int? = null
    var __contentItems : List<PostDataQuery.ContentItem>? = null
    var __user : PostDataQuery.PostUser? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> __votedByUser = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        2 -> __votesCount = Adapters.IntAdapter.read(reader, customScalarAdapters)
        3 -> __postsCount = Adapters.IntAdapter.read(reader, customScalarAdapters)
        // createdAt is held as Int, so it is bounded by Int.MAX_VALUE, 2147483647.
        4 -> __createdAt = Adapters.IntAdapter.read(reader, customScalarAdapters)
        // Each element is read with ContentItemAdapter3, so item fields follow that adapter's
        // rules for missing keys.
        5 -> __contentItems = CollectionAdapters.readList(Adapters.obj(ContentItemAdapter3, false), reader, customScalarAdapters)
        6 -> __user = Adapters.nullable(Adapters.obj(UserAdapter4, false)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostDataQuery.Post2(
      id = __id,
      votedByUser = __votedByUser,
      votesCount = __votesCount,
      postsCount = __postsCount,
      createdAt = __createdAt,
      contentItems = __contentItems,
      user = __user
    )
  }

  /**
   * Writes all seven names in fixed order. Content items and the user go through the same element
   * adapters that read uses.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.Post2) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("votedByUser")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.votedByUser)
    writer.name("votesCount")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.votesCount)
    writer.name("postsCount")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.postsCount)
    writer.name("createdAt")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.createdAt)
    writer.name("contentItems")
    NullableAdapters.list(Adapters.obj(ContentItemAdapter3, false)).write(writer, customScalarAdapters, value.contentItems)
    writer.name("user")
    Adapters.nullable(Adapters.obj(UserAdapter4, false)).write(writer, customScalarAdapters, value.user)
  }
}
