/*
 * Handles the node object of each course edge, which carries a nullable string id and a nullable
 * certificate object delegated to RailsRoutesAdapter. Reading takes either field whenever
 * selectName matches it, and writing always emits id before certificate.
 */
package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodeCertificateAdapter : Adapter<GetCoursesWithCertificatesQuery.Node> {

    /**
     * fromJson matches on positions in this list: 0 is id and 1 is certificate, so reordering the
     * list means swapping the when branches too.
     */
    private val ID_CERTIFICATE_KEYS = listOf(
        "id",
        "certificate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesWithCertificatesQuery.Node {
        var id: String? = null
        var certificate: GetCoursesWithCertificatesQuery.Certificate2? = null
        while (true) {
            when (reader.selectName(ID_CERTIFICATE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> certificate = RailsRoutesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Node(id = id, certificate = certificate)
    }

    /**
     * Writes both fields every time, emitting JSON null for a null id or certificate.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesWithCertificatesQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("certificate")
        RailsRoutesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.certificate)
    }
}
