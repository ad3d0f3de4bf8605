package app.graphql3

import app.course3.TelvoNiaQuery.Edge
import app.course3.TelvoNiaQuery.Node

/**
 * Wraps one TelvoNiaQuery.Node, decoded by CourseAdapter3, into an Edge. node stays null
 * when it is absent.
 */
object NodeAdapter : P3.a_2<Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Edge {
        var node: Node? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> node = P3.c_2.a(P3.c_2.b(CourseAdapter3, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Edge) {
        writer.V0("node")
        (P3.c_2.a(P3.c_2.b(CourseAdapter3, false))).b(writer, customScalarAdapters, value.node)
    }
}
