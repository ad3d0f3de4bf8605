/*
 * Describes, as nested Apollo compiled-field selections, a GraphQL query that asks for courses
 * filtered by "available_for_certificates" and, through each course's certificate, its download
 * URL. The path runs courses, then the edges list, then node, then id and certificate, then
 * railsRoutes, then certificateDownloadUrl. Each list uses the one declared above it as its
 * selections. Kotlin runs object property initializers in declaration order, so moving a field
 * above its child would build it with a null child.
 */
package app.certificate.query

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import app.graphql.CertificateType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.RailsRoutesType
import app.graphql.StringScalarType

object CertificateFields {

    val certificateDownloadUrlField = listOf(
        CompiledField.Builder("certificateDownloadUrl", StringScalarType.type)
            .build()
    )
    
    val railsRoutesField = listOf(
        CompiledField.Builder("railsRoutes", RailsRoutesType.type)
            .apply { selections(certificateDownloadUrlField) }
            .build()
    )
    
    val certificateField = listOf(
        CompiledField.Builder("id", IdScalarType.type)
            .build(),
        CompiledField.Builder("certificate", CertificateType.type)
            .apply { selections(railsRoutesField) }
            .build()
    )
    
    val nodeField = listOf(
        CompiledField.Builder("node", CourseType.type)
            .apply { selections(certificateField) }
            .build()
    )
    
    /**
     * The edges field is typed as a list of CourseEdgeType, so a response can hold many edges,
     * each with its own node.
     */
    val edgesField = listOf(
        CompiledField.Builder("edges", CourseEdgeType.type.list())
            .apply { selections(nodeField) }
            .build()
    )

    /**
     * The filter argument is sent as the literal string value, not as a query variable.
     */
    val coursesField = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type)
            .apply {
                // Arguments first, then the nested selections
                arguments(listOf(
                    CompiledArgument.Builder("filter", "available_for_certificates")
                        .build()
                ))
                selections(edgesField)
            }
            .build()
    )
}
