package courses.graphql

import K.g_2
import P3.c_2
import P3.y_2
import T3.d_2
import Xa.q_2

object TelvoNiaAccessInfoConnectionAdapter {
    /**
     * Any index other than 0 ends the loop. _nodes stays null unless the nodes field was read.
     */
    fun fromJson(reader: d_2, customScalarAdapters: y_2): TelvoNiaAccessInfoConnection {
        var _nodes: List<TelvoNiaAccessInfoConnection.Node?>? = null
        while (true) {
            when (reader.I0(RESPONSE_FIELDS)) {
                0 -> {
                    // Reads the list of nullable nodes through the node adapter
                    _nodes = g_2.d(c_2.a(c_2.b(TelvoNiaAccessInfoNodeAdapter, true)), reader, customScalarAdapters) as List<TelvoNiaAccessInfoConnection.Node?>?
                }
                else -> break
            }
        }

        return TelvoNiaAccessInfoConnection(
            nodes = _nodes
        )
    }

    /**
     * The single entry here is index 0 in the loop.
     */
    val RESPONSE_FIELDS: List<String> = q_2.b("nodes")
}
