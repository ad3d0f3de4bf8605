/*
 * Reads and writes the users connection of GetUserFollowingQuery. fromJson collects pageInfo and
 * edges by name in whatever order they arrive and hands each one to its own adapter. toJson writes
 * them back in a fixed order. The adapter never opens or closes the surrounding JSON object
 * itself; callers wrap it with obj(), as the other adapters here do for their children.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql2.GetUserFollowingQuery

object ConnectionAdapter : Adapter<GetUserFollowingQuery.GetUserFollowingQueryUsers> {
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowingQuery.GetUserFollowingQueryUsers {
        var edges: List<GetUserFollowingQuery.GetUserFollowingQueryEdge?>? = null
        var pageInfo: GetUserFollowingQuery.GetUserFollowingQueryPageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageInfo = PageInfoFieldsAdapter.obj(false).fromJson(reader, customScalarAdapters)
                // Edges are read as a nullable list of nullable objects, so both a null list and
                // null entries inside it are accepted.
                1 -> edges = NodeWrapperAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo!! throws NullPointerException when the response carried no pageInfo field,
        // while a missing edges field just stays null.
        return GetUserFollowingQuery.GetUserFollowingQueryUsers(
                pageInfo = pageInfo!!,
                edges = edges as List<GetUserFollowingQuery.GetUserFollowingQueryEdge>?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserFollowingQuery.GetUserFollowingQueryUsers) {
        writer.name("pageInfo")
        PageInfoFieldsAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        NodeWrapperAdapter.obj(false).nullable()
                .list().nullable()
                .toJson(writer, customScalarAdapters, value.edges)
    }
}
