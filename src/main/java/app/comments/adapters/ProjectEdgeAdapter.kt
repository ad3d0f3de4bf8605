package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.UserProjectsQuery

object ProjectEdgeAdapter : a_2<UserProjectsQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun a(reader: d_2, customScalarAdapters: y_2): UserProjectsQuery.Edge {
        var node: UserProjectsQuery.Node? = null

        // An edge without a node key gives Edge(node = null). If node repeats, the last value
        // wins.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            node = P3.c_2.a(P3.c_2.b(ProjectNodeAdapter, true)).a(reader, customScalarAdapters)
        }
        return UserProjectsQuery.Edge(
                node = node
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: UserProjectsQuery.Edge) {
        writer.V0("node")
        P3.c_2.a(P3.c_2.b(ProjectNodeAdapter, true)).b(writer, customScalarAdapters, value.node)
    }
}
