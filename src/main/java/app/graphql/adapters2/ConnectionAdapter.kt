package app.graphql.adapters2

import Gh.b_2
import K.g_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import graphql2.GetUserFollowingQuery

/**
 * Reads and writes the users connection of GetUserFollowingQuery as one pageInfo object plus a
 * list of edges.
 */
object ConnectionAdapter : a_2<GetUserFollowingQuery.GetUserFollowingQueryUsers> {
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserFollowingQuery.GetUserFollowingQueryUsers {
        var edges: List<GetUserFollowingQuery.GetUserFollowingQueryEdge?>? = null
        var pageInfo: GetUserFollowingQuery.GetUserFollowingQueryPageInfo? = null
        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES, so 0 is pageInfo and 1 is edges.
            // Reordering that list means renumbering these branches.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> pageInfo = c_2.b(PageInfoFieldsAdapter, false).a(reader, customScalarAdapters)
                1 -> edges = g_2.d(c_2.a(c_2.b(NodeWrapperAdapter, false)), reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo!! throws NullPointerException when no pageInfo was read, while edges may stay
        // null.
        return GetUserFollowingQuery.GetUserFollowingQueryUsers(
                pageInfo = pageInfo!!,
                edges = edges
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserFollowingQuery.GetUserFollowingQueryUsers) {
        // Writes pageInfo before edges, whatever order they were read in.
        writer.V0("pageInfo")
        c_2.b(PageInfoFieldsAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        b_2
                .e(c_2.a(c_2.b(NodeWrapperAdapter, false)))
                .b(writer, customScalarAdapters, value.edges)
    }
}
