package app.certificate.query

import P3.n_2
import P3.p_2
import P3.r_2
import app.graphql.CertificateType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.RailsRoutesType
import app.graphql.StringScalarType

/**
 * Each selection list points at the one declared above it. An object initialises its properties in
 * order, so moving one below a list that uses it would give that list a null.
 */
object CertificateFields {

    val certificateDownloadUrlField = listOf(
        p_2.a_2("certificateDownloadUrl", StringScalarType.type)
            .a()
    )
    
    val railsRoutesField = listOf(
        p_2.a_2("railsRoutes", RailsRoutesType.type)
            .apply { f = certificateDownloadUrlField }
            .a()
    )
    
    val certificateField = listOf(
        p_2.a_2("id", IdScalarType.type)
            .a(),
        p_2.a_2("certificate", CertificateType.type)
            .apply { f = railsRoutesField }
            .a()
    )
    
    val nodeField = listOf(
        p_2.a_2("node", CourseType.type)
            .apply { f = certificateField }
            .a()
    )
    
    val edgesField = listOf(
        p_2.a_2("edges", r_2.a(CourseEdgeType.type))
            .apply { f = nodeField }
            .a()
    )

    /**
     * Only courses matching the available_for_certificates filter are selected. The query nests
     * courses, edges, node, certificate, railsRoutes, certificateDownloadUrl.
     */
    val coursesField = listOf(
        p_2.a_2("courses", CourseConnectionType.type)
            .apply {
                // Arguments first, then the nested selections
                e = listOf(
                    n_2.a_2("filter", "available_for_certificates")
                        .a()
                )
                f = edgesField
            }
            .a()
    )
}
