/*
 * Adapts the certificate object of a course node, whose only field railsRoutes is a nullable
 * nested object read and written by CertificateDownloadAdapter. This adapter produces
 * Certificate2, while CertificateDownloadAdapter produces RailsRoutes.
 */
package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object RailsRoutesAdapter : Adapter<GetCoursesWithCertificatesQuery.Certificate2> {

    private val RAILS_ROUTES_KEYS = listOf(
        "railsRoutes"
    )

    /**
     * Loops while selectName matches railsRoutes at index 0; an absent key or a JSON null both
     * leave railsRoutes null in the returned Certificate2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesWithCertificatesQuery.Certificate2 {
        var railsRoutes: GetCoursesWithCertificatesQuery.RailsRoutes? = null
        while (true) {
            when (reader.selectName(RAILS_ROUTES_KEYS)) {
                0 -> railsRoutes = CertificateDownloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Certificate2(railsRoutes = railsRoutes)
    }

    /**
     * Always writes the railsRoutes key, with null when the property is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesWithCertificatesQuery.Certificate2) {
        writer.name("railsRoutes")
        CertificateDownloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.railsRoutes)
    }
}
