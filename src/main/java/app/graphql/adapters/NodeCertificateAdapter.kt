package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery

internal object NodeCertificateAdapter : P3.a_2<GetCoursesWithCertificatesQuery.Node> {

    /**
     * A key's position in this list is the index the when branches below match, so reordering the
     * keys swaps the fields.
     */
    private val ID_CERTIFICATE_KEYS = listOf(
        "id",
        "certificate"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesWithCertificatesQuery.Node {
        var id: String? = null
        var certificate: GetCoursesWithCertificatesQuery.Certificate2? = null
        while (true) {
            // Keys may arrive in either order; any field not seen stays null.
            when (reader.I0(ID_CERTIFICATE_KEYS)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> certificate = P3.c_2.a(P3.c_2.b(RailsRoutesAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Node(id = id, certificate = certificate)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesWithCertificatesQuery.Node) {
        // Both fields are always written, in key-list order, whether null or not.
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("certificate")
        P3.c_2.a(P3.c_2.b(RailsRoutesAdapter, false)).b(writer, customScalarAdapters, value.certificate)
    }
}
