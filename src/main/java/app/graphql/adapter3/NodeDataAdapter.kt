/*
 * Decodes one edge of the posts connection, an object whose only field is node, and hands the
 * node's contents to PostAdapter.
 */
package app.graphql.adapter3

import app.posts.PostsQuery.Edge
import app.posts.PostsQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object NodeDataAdapter: Adapter<Edge> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var _node: Node? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or missing node leaves the Edge with node = null. PostConnectionAdapter also
        // allows the whole edge to be null, so a list entry can be absent at two levels.
        0 -> _node = PostAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Edge(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Edge) {
    writer.name("node")
    PostAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
