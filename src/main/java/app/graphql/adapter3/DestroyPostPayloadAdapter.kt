package app.graphql.adapter3

import app.posts.RemovePostMutation.DestroyPost
import app.posts.RemovePostMutation.Error
import app.posts.RemovePostMutation.Post2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Holds post and error side by side. Neither one is required, so both can come back null.
 */
@Suppress("NAME_SHADOWING")
internal object DestroyPostPayloadAdapter: a_2<DestroyPost> {
  /**
   * "post" is 0 and "error" is 1, matching the branches below.
   */
  val RESPONSE_NAMES: List<String> = listOf("post", "error")

  override fun a(reader: d_2, customScalarAdapters: y_2): DestroyPost {
    var post: Post2? = null
    var error: Error? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> post = c_2.a(c_2.b(PostRefAdapter, false)).a(reader, customScalarAdapters)
        1 -> error = c_2.a(c_2.b(ErrorAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return DestroyPost(
      post = post,
      error = error
    )
  }

  /**
   * Writes post before error, even when either is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: DestroyPost) {
    writer.V0("post")
    c_2.a(c_2.b(PostRefAdapter, false)).b(writer, customScalarAdapters, value.post)
    writer.V0("error")
    c_2.a(c_2.b(ErrorAdapter, false)).b(writer, customScalarAdapters, value.error)
  }
}
