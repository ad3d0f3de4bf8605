/*
 * Converts the users connection of the followers query: a required paging block read by
 * PageInfoAdapter and an optional edges array read entry by entry with NodeAdapter. UsersAdapter
 * reaches it from the query data, and NodeAdapter in turn calls UserAdapter for each node.
 */
package app.graphql.adapters2

import app.links.DeeplinkCallback
import graphql2.GetUserFollowersQuery
import app.adapters.ListReading as ListReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserConnectionAdapter : Adapter<GetUserFollowersQuery.GetUserFollowersQueryUsers> {
  val FIELD_NAMES = listOf("pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowersQuery.GetUserFollowersQueryUsers {
    var pageInfo: GetUserFollowersQuery.GetUserFollowersQueryPageInfo? = null
    var edges: List<GetUserFollowersQuery.GetUserFollowersQueryEdge?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // PageInfoAdapter is wrapped in obj(false) but not nullable(), and the return applies !!
        // to pageInfo, so a missing or null pageInfo makes the whole connection fail.
        0 -> pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
        // Each entry is wrapped in nullable(), so null entries in the edges array are accepted.
        // The later cast to a list of non-null edges is unchecked and does not remove them.
        1 -> edges = ListReader.readList(NodeAdapter.obj(false).nullable(), reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryUsers(
            pageInfo = pageInfo!!,
            edges = edges as List<GetUserFollowersQuery.GetUserFollowersQueryEdge>?
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowersQuery.GetUserFollowersQueryUsers) {
    writer.name("pageInfo")
    PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    // Edges are written through DeeplinkCallback.wrap around the same nullable NodeAdapter used
    // when reading.
    DeeplinkCallback.wrap(NodeAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
  }
}
