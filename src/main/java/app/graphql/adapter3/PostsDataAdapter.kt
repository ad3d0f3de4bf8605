/*
 * Top-level data adapter of the posts query: the single posts key is decoded by
 * PostConnectionAdapter, and from there down through edges, nodes and content items.
 */
package app.graphql.adapter3

import app.posts.PostsQuery.Data
import app.posts.PostsQuery.Posts
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object PostsDataAdapter: Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf("posts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _posts: Posts? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here gives Data(posts = null) without reaching PostConnectionAdapter, so its
        // pageInfo requirement applies only when a connection object is present.
        0 -> _posts = PostConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      posts = _posts
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("posts")
    PostConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.posts)
  }
}
