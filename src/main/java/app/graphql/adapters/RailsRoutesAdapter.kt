package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery

internal object RailsRoutesAdapter : P3.a_2<GetCoursesWithCertificatesQuery.Certificate2> {

    private val RAILS_ROUTES_KEYS = listOf(
        "railsRoutes"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesWithCertificatesQuery.Certificate2 {
        var railsRoutes: GetCoursesWithCertificatesQuery.RailsRoutes? = null
        while (true) {
            // Index 0 matches the only key, and any other result ends the loop; railsRoutes stays
            // null if the key is absent.
            when (reader.I0(RAILS_ROUTES_KEYS)) {
                0 -> railsRoutes = P3.c_2.a(P3.c_2.b(CertificateDownloadAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Certificate2(railsRoutes = railsRoutes)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesWithCertificatesQuery.Certificate2) {
        // The field name is written before its value, using the same CertificateDownloadAdapter
        // wrapping as reading.
        writer.V0("railsRoutes")
        P3.c_2.a(P3.c_2.b(CertificateDownloadAdapter, false)).b(writer, customScalarAdapters, value.railsRoutes)
    }
}
