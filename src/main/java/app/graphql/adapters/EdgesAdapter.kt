package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery

internal object EdgesAdapter : P3.a_2<GetCoursesWithCertificatesQuery.Courses> {

    private val EDGES_KEYS = listOf(
        "edges"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesWithCertificatesQuery.Courses {
        var edges: List<GetCoursesWithCertificatesQuery.Edge>? = null
        while (true) {
            when (reader.I0(EDGES_KEYS)) {
                // Each list element is read by NodeAdapter; if the key is absent, edges stays
                // null.
                0 -> edges = K.g_2.d(P3.c_2.a(P3.c_2.b(NodeAdapter, false)), reader, customScalarAdapters) as List<GetCoursesWithCertificatesQuery.Edge>?
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Courses(edges = edges)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesWithCertificatesQuery.Courses) {
        // The field name is written first, then the list, with each element written through
        // NodeAdapter.
        writer.V0("edges")
        Gh.b_2.e(P3.c_2.a(P3.c_2.b(NodeAdapter, false))).b(writer, customScalarAdapters, value.edges)

    }
}
