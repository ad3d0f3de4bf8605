package app.graphql.adapter3

import app.posts.PostsQuery.Edge
import app.posts.PostsQuery.Node
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads one Edge. Its single node is parsed by PostAdapter and stays null when the key is absent.
 */
@Suppress("NAME_SHADOWING")
internal object NodeDataAdapter: a_2<Edge> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun a(reader: d_2, customScalarAdapters: y_2): Edge {
    var _node: Node? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> _node = c_2.a(c_2.b(PostAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Edge(
      node = _node
    )
  }

  /**
   * Writes the "node" key even when value.node is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Edge) {
    writer.V0("node")
    c_2.a(c_2.b(PostAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
