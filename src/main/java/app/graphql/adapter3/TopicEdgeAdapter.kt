package app.graphql.adapter3

import app.posts.TopicsQuery

object TopicEdgeAdapter : P3.a_2<TopicsQuery.Edge> {
    val RESPONSE_NAMES = listOf(
        "node"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TopicsQuery.Edge {
        var node: TopicsQuery.Node? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // TopicNodeAdapter is wrapped with true, unlike the other adapters here. b passes
                // the same flag so both directions agree.
                0 -> node = P3.c_2.a(P3.c_2.b(TopicNodeAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return TopicsQuery.Edge(
            node = node
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TopicsQuery.Edge) {
        writer.V0("node")
        P3.c_2.a(P3.c_2.b(TopicNodeAdapter, true)).b(writer, customScalarAdapters, value.node)
    }
}
