package app.graphql.adapter3

import app.posts.PostsQuery.ContentItem
import app.posts.PostsQuery.Node
import app.posts.PostsQuery.User2
import collections.CollectionAdapters
import nullables.NullableAdapters
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes a Node. Nested objects go through UserAdapter and ContentItemAdapter, and any
 * field never seen stays null.
 */
@Suppress("NAME_SHADOWING")
internal object PostAdapter: a_2<Node> {
  /**
   * Indices 0..6 must stay in step with the when branches; for example, "contentItems" is 6.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "votedByUser", "user", "createdAt", "publishedPostsCount", "votesCount", "contentItems")

  override fun a(reader: d_2, customScalarAdapters: y_2): Node {
    var id: String? = null
    var votedByUser: Boolean? = null
    var user: User2? = null
    var createdAt: Int? = null
    var publishedPostsCount: Int? = null
    var votesCount: Int? = null
    var contentItems: List<ContentItem>? = null
    // Stops at the first index outside 0..6, so the Node may be only partly filled. If a key
    // appears twice, the later value wins.
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> votedByUser = c_2.h.a(reader, customScalarAdapters)
        2 -> user = c_2.a(c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
        3 -> createdAt = c_2.g.a(reader, customScalarAdapters)
        4 -> publishedPostsCount = c_2.g.a(reader, customScalarAdapters)
        5 -> votesCount = c_2.g.a(reader, customScalarAdapters)
        6 -> contentItems = CollectionAdapters.readCollection(c_2.b(ContentItemAdapter, false), reader, customScalarAdapters)
        else -> break
      }
    }

    return Node(
      id = id,
      votedByUser = votedByUser,
      user = user,
      createdAt = createdAt,
      publishedPostsCount = publishedPostsCount,
      votesCount = votesCount,
      contentItems = contentItems
    )
  }

  /**
   * Writes the keys in RESPONSE_NAMES order, including those whose value is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Node) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("votedByUser")
    c_2.h.b(writer, customScalarAdapters, value.votedByUser)
    writer.V0("user")
    c_2.a(c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, value.user)
    writer.V0("createdAt")
    c_2.g.b(writer, customScalarAdapters, value.createdAt)
    writer.V0("publishedPostsCount")
    c_2.g.b(writer, customScalarAdapters, value.publishedPostsCount)
    writer.V0("votesCount")
    c_2.g.b(writer, customScalarAdapters, value.votesCount)
    writer.V0("contentItems")
    NullableAdapters.nullable(c_2.b(ContentItemAdapter, false)).b(writer, customScalarAdapters, value.contentItems)
  }
}
