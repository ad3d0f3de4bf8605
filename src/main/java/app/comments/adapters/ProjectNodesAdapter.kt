package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectQuery

object ProjectNodesAdapter : a_2<GetProjectQuery.Projects> {
    val RESPONSE_NAMES = listOf("nodes")

    /**
     * A missing nodes key leaves nodes null.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectQuery.Projects {
        var nodes: List<GetProjectQuery.Node>? = null

        while (reader.I0(RESPONSE_NAMES) == 0) {
            // ProjectAdapter is wrapped with true here and in the writer below. The element cast
            // is unchecked.
            nodes =
                    K.g_2.d(P3.c_2.a(P3.c_2.b(ProjectAdapter, true)), reader, customScalarAdapters) as List<GetProjectQuery.Node>?
        }
        return GetProjectQuery.Projects(
                nodes = nodes
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetProjectQuery.Projects) {
        writer.V0("nodes")
        Gh.b_2.e(P3.c_2.a(P3.c_2.b(ProjectAdapter, true))).b(writer, customScalarAdapters, value.nodes)
    }
}
