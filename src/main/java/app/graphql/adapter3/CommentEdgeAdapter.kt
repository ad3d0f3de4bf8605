package app.graphql.adapter3

import app.posts.CommentsQuery

object CommentEdgeAdapter : P3.a_2<CommentsQuery.Edge> {
    val RESPONSE_NAMES = listOf(
        "node"
    )

    /**
     * An edge carries only node. PostAdapter3 is wrapped identically in a and b, and a missing
     * node key yields an Edge with a null node.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CommentsQuery.Edge {
        var node: CommentsQuery.Node? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> node = P3.c_2.a(P3.c_2.b(PostAdapter3, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.Edge(
            node = node
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CommentsQuery.Edge) {
        writer.V0("node")
        P3.c_2.a(P3.c_2.b(PostAdapter3, false)).b(writer, customScalarAdapters, value.node)
    }
}
