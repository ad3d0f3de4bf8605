package app.reporting

import P3.n_2
import P3.p_2
import P3.v_2
import P3.x_2
import app.graphql.IntScalarType
import app.graphql.ReportSpamPayloadType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType

/**
 * Property initializers run top to bottom, so baseFields must stay above errorSchema and
 * errorSchema above reportSpamSchema, or the later lists would read null.
 */
object ReportingSchemas {

    val baseFields: List<v_2> = listOf(
        p_2.a_2("code", IntScalarType.type).a(),
        p_2.a_2("description", StringScalarType.type).a()
    )

    val errorSchema: List<v_2> = listOf(
        p_2.a_2("error", ResponseErrorType.type)
            .apply { f = baseFields }
            .a()
    )

    val reportSpamSchema: List<v_2> = listOf(
        p_2.a_2("reportSpam", ReportSpamPayloadType.type)
            .apply {
                // Each argument name equals the string passed to x_2, and the three lists stay in
                // this order.
                e = listOf(
                    n_2.a_2("context", x_2("context")).a(),
                    n_2.a_2("reason", x_2("reason")).a(),
                    n_2.a_2("resourceId", x_2("resourceId")).a(),
                )
                f = errorSchema
            }
            .a()
    )
}
