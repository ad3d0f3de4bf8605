package app.graphql3

import app.course3.TelvoNiaQuery.MiveRoProjects
import app.course3.TelvoNiaQuery.Edge
import app.lists.ListAdapters
import app.lists.writers.ListWriters

/**
 * Reads MiveRoProjects as a list of edges. Each element may be null and is decoded by
 * NodeAdapter.
 */
object EdgesAdapter : P3.a_2<MiveRoProjects> {
    val RESPONSE_NAMES = listOf("edges")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): MiveRoProjects {
        var edges: List<Edge?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> edges = ListAdapters.fromJson(P3.c_2.a(P3.c_2.b(NodeAdapter, false)), reader, customScalarAdapters)
                else -> break
            }
        }
        return MiveRoProjects(
            edges = edges
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: MiveRoProjects) {
        writer.V0("edges")
        // Uses the same element wrapping as a, so edges are written the way they are read.
        ListWriters.of(P3.c_2.a(P3.c_2.b(NodeAdapter, false))).b(writer, customScalarAdapters, value.edges)
    }
}
