package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.adapterfactory.ListAdapterFactory
import app.adapters.ListAdapterHolder.ListAdapters

/**
 * When the "nodes" key is absent, nodes stays null rather than becoming an empty list.
 */
object CourseTrackingInfoConnectionAdapter : a_2<CourseTrackingInfoConnection> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun a(reader: d_2, customScalarAdapters: y_2): CourseTrackingInfoConnection {
        var nodes: List<CourseTrackingInfoConnection.Node?>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Each element is read by NodeAdapter, which needs a "__typename" in every node.
                0 -> nodes = ListAdapters.fromJson(c_2.a(c_2.b(NodeAdapter, true)), reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CourseTrackingInfoConnection(
                nodes = nodes
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: CourseTrackingInfoConnection) {
        writer.V0("nodes")
        ListAdapterFactory.listAdapter(c_2.a(c_2.b(NodeAdapter, true))).b(writer, customScalarAdapters, value.nodes)
    }
}
