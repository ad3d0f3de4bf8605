package app.courses.certificates

import app.certificate.query.CertificateFields
import app.graphql.QueryType
import app.graphql.adapters.CoursesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Fetches the courses available for certificates, each with the download URL of its certificate.
 * Takes no variables, so every instance describes the same request and all instances are equal.
 */
class GetCoursesWithCertificatesQuery : Query<GetCoursesWithCertificatesQuery.Data> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(CertificateFields.coursesField)
            .build()

    override fun adapter(): Adapter<Data> = CoursesAdapter.obj(false)

    /** Paired with document(): the SHA-256 of its text. Change both together. */
    override fun id(): String = "9f8100b1abe9a30993f84d3727b22375837540a8e188a00ca20005c452b20242"

    override fun document(): String =
        "query GetCoursesWithCertificates { courses(filter: \"available_for_certificates\") { edges { node { id certificate { railsRoutes { certificateDownloadUrl } } } } } }"

    override fun name(): String = "GetCoursesWithCertificates"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query declares no variables, so there is nothing to write.
    }

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(val courses: Courses?) : Query.Data

    data class Courses(val edges: List<Edge?>?)

    data class Edge(val node: Node?)

    data class Node(val id: String?, val certificate: Certificate2?)

    data class Certificate2(val railsRoutes: RailsRoutes?)

    data class RailsRoutes(val certificateDownloadUrl: String?)
}
