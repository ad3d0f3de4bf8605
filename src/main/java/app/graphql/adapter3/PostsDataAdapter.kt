package app.graphql.adapter3

import app.posts.PostsQuery.Data
import app.posts.PostsQuery.Posts
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Top-level data of the posts query. Its only field is the posts connection, which stays null when
 * the key is absent.
 */
@Suppress("NAME_SHADOWING")
internal object PostsDataAdapter: a_2<Data> {
  val RESPONSE_NAMES: List<String> = listOf("posts")

  override fun a(reader: d_2, customScalarAdapters: y_2): Data {
    var _posts: Posts? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> _posts = c_2.a(c_2.b(PostConnectionAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      posts = _posts
    )
  }

  /**
   * Uses the same wrapped PostConnectionAdapter as the read side.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Data) {
    writer.V0("posts")
    c_2.a(c_2.b(PostConnectionAdapter, false)).b(writer, customScalarAdapters, value.posts)
  }
}
