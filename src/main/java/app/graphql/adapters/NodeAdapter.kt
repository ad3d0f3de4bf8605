package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery

internal object NodeAdapter : P3.a_2<GetCoursesWithCertificatesQuery.Edge> {

    private val NODE_KEYS = listOf(
        "node"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesWithCertificatesQuery.Edge {
        var node: GetCoursesWithCertificatesQuery.Node? = null
        while (true) {
            when (reader.I0(NODE_KEYS)) {
                // Index 0 is "node", read through NodeCertificateAdapter; other results end the
                // loop, and node stays null if absent.
                0 -> node = P3.c_2.a(P3.c_2.b(NodeCertificateAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Edge(node = node)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesWithCertificatesQuery.Edge) {
        // The field name precedes its value in the output.
        writer.V0("node")
        P3.c_2.a(P3.c_2.b(NodeCertificateAdapter, false)).b(writer, customScalarAdapters, value.node)
    }
}
