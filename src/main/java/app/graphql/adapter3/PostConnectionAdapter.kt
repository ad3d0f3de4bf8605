package app.graphql.adapter3

import app.posts.PostsQuery.Edge
import app.posts.PostsQuery.PageInfo
import app.posts.PostsQuery.Posts
import app.links.DeeplinkCallback
import listreaders.ListReaders
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * pageInfo is required, and edges is optional.
 */
@Suppress("NAME_SHADOWING")
internal object PostConnectionAdapter: a_2<Posts> {
  val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

  override fun a(reader: d_2, customScalarAdapters: y_2): Posts {
    var pageInfo: PageInfo? = null
    var edges: List<Edge?>? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> pageInfo = c_2.b(PageInfoAdapter, false).a(reader, customScalarAdapters)
        // Entries are Edge?, so the list itself and each edge in it may be null.
        1 -> edges = ListReaders.read(c_2.a(c_2.b(NodeDataAdapter, false)), reader, customScalarAdapters)
        else -> break
      }
    }

    // If "pageInfo" never appeared, the !! throws NullPointerException. A missing "edges" key only
    // leaves edges null.
    return Posts(
      pageInfo = pageInfo!!,
      edges = edges
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Posts) {
    writer.V0("pageInfo")
    c_2.b(PageInfoAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
    writer.V0("edges")
    DeeplinkCallback.wrap(c_2.a(c_2.b(NodeDataAdapter, false))).b(writer, customScalarAdapters, value.edges)
  }
}
