package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery

internal object CertificateDownloadAdapter : P3.a_2<GetCoursesWithCertificatesQuery.RailsRoutes> {

    private val CERTIFICATE_URL_KEYS = listOf(
        "certificateDownloadUrl"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesWithCertificatesQuery.RailsRoutes {
        var certificateDownloadUrl: String? = null
        while (true) {
            when (reader.I0(CERTIFICATE_URL_KEYS)) {
                // Index 0 is certificateDownloadUrl; if the key is absent, it stays null.
                0 -> certificateDownloadUrl = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.RailsRoutes(
            certificateDownloadUrl = certificateDownloadUrl
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesWithCertificatesQuery.RailsRoutes) {
        // Writes the name, then the possibly null URL through the same string adapter used for
        // reading.
        writer.V0("certificateDownloadUrl")
        P3.c_2.e.b(writer, customScalarAdapters, value.certificateDownloadUrl)
    }
}
