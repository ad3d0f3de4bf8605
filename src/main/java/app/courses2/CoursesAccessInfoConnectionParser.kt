package app.courses2

import K.g_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2

object CoursesAccessInfoConnectionParser : a_2<CoursesAccessInfoConnection> {
    private val RESPONSE_NAMES = listOf("nodes")

    override fun a(reader: d_2, customScalarAdapters: y_2): CoursesAccessInfoConnection {
        var nodes: List<CoursesAccessInfoConnection.Node>? = null
        while (true) {
            // Index 0 matches "nodes"; any other result from I0 ends the loop and returns the
            // connection, with nodes null if never seen.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> nodes = g_2.d(
                    c_2.a(c_2.b(NodeAdapter, true)), reader, customScalarAdapters
                ) as List<CoursesAccessInfoConnection.Node>?
                else -> return CoursesAccessInfoConnection(nodes)
            }
        }
    }
}
