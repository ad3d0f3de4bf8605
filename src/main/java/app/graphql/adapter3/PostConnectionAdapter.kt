/*
 * Converts the posts connection: a required pageInfo object plus an optional list of edges, each
 * of which may itself be null. Reading the list goes through ListReaders.read and writing it goes
 * through DeeplinkCallback.wrap. Both are given the same nullable NodeDataAdapter as the element
 * adapter.
 */
package app.graphql.adapter3

import app.posts.PostsQuery.Edge
import app.posts.PostsQuery.PageInfo
import app.posts.PostsQuery.Posts
import app.links.DeeplinkCallback
import app.adapters.ListReading as ListReaders
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object PostConnectionAdapter: Adapter<Posts> {
  val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Posts {
    var pageInfo: PageInfo? = null
    var edges: List<Edge?>? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // The !! below throws a NullPointerException when pageInfo never appears, so every
        // connection object that is decoded must carry one. By contrast, a missing edges key just
        // leaves edges null.
        0 -> pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
        1 -> edges = ListReaders.read(NodeDataAdapter.obj(false).nullable(), reader, customScalarAdapters)
        else -> break
      }
    }

    return Posts(
      pageInfo = pageInfo!!,
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Posts) {
    writer.name("pageInfo")
    PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    DeeplinkCallback.wrap(NodeDataAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
  }
}
