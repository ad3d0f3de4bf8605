/*
 * Reads and writes the innermost object of the certificates query, whose only field is
 * certificateDownloadUrl, as a nullable string; RailsRoutesAdapter reaches it through
 * obj(false).nullable(), which supplies the surrounding braces and handles the JSON null case.
 */
package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CertificateDownloadAdapter : Adapter<GetCoursesWithCertificatesQuery.RailsRoutes> {

    private val CERTIFICATE_URL_KEYS = listOf(
        "certificateDownloadUrl"
    )

    /**
     * Consumes fields while selectName reports index 0 for certificateDownloadUrl and leaves the
     * loop on any other result; if the key never appears, the url stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesWithCertificatesQuery.RailsRoutes {
        var certificateDownloadUrl: String? = null
        while (true) {
            when (reader.selectName(CERTIFICATE_URL_KEYS)) {
                0 -> certificateDownloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.RailsRoutes(
            certificateDownloadUrl = certificateDownloadUrl
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesWithCertificatesQuery.RailsRoutes) {
        writer.name("certificateDownloadUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificateDownloadUrl)
    }
}
