/*
 * Converts the destroyPost payload, which carries a reference to the removed post and an error,
 * either of which may be null. fromJson hands the post to PostRefAdapter and the error to
 * ErrorAdapter. toJson writes both keys in the order post, error, writing null for a side that is
 * absent.
 */
package app.graphql.adapter3

import app.posts.RemovePostMutation.DestroyPost
import app.posts.RemovePostMutation.Error
import app.posts.RemovePostMutation.Post as Post2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object DestroyPostPayloadAdapter: Adapter<DestroyPost> {
  val RESPONSE_NAMES: List<String> = listOf("post", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestroyPost {
    var post: Post2? = null
    var error: Error? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // The two fields are read independently, so a payload with an error and no post yields
        // DestroyPost(post = null, error = ...). Nothing here requires exactly one of them to be
        // set.
        0 -> post = PostRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> error = ErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DestroyPost(
      post = post,
      error = error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DestroyPost) {
    writer.name("post")
    PostRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.post)
    writer.name("error")
    ErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
