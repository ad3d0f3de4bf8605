package app.graphql.adapter3

import app.posts.CommentsQuery

object ConnectionAdapter : P3.a_2<CommentsQuery.Comments> {
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CommentsQuery.Comments {
        var pageInfo: CommentsQuery.PageInfo? = null
        var edges: List<CommentsQuery.Edge?>? = null

        // Branch numbers follow RESPONSE_NAMES order. Any other result ends the loop, and fields
        // never seen stay null.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> pageInfo = P3.c_2.b(PostsPageInfoAdapter, false).a(reader, customScalarAdapters)
                1 -> edges = K.g_2.d(P3.c_2.a(P3.c_2.b(CommentEdgeAdapter, false)), reader, customScalarAdapters) as List<CommentsQuery.Edge?>?
                else -> break
            }
        }

        // pageInfo is required, so a response without it throws NullPointerException here. A
        // missing edges just stays null.
        return CommentsQuery.Comments(
            pageInfo = pageInfo!!,
            edges = edges
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CommentsQuery.Comments) {
        writer.V0("pageInfo")
        P3.c_2.b(PostsPageInfoAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.V0("edges")
        Gh.b_2.e(P3.c_2.a(P3.c_2.b(CommentEdgeAdapter, false))).b(writer, customScalarAdapters, value.edges)
    }
}
