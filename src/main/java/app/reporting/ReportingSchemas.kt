/*
 * Builds Apollo compiled selection sets for the reportSpam field's response. The field takes three
 * variables and selects an error object with its code and description.
 */
package app.reporting

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.IntScalarType
import app.graphql.ReportSpamPayloadType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType

object ReportingSchemas {

    /**
     * These are the shared code and description leaves, nested under error below.
     */
    val baseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", IntScalarType.type).build(),
        CompiledField.Builder("description", StringScalarType.type).build()
    )

    /**
     * This must be declared after baseFields and before reportSpamSchema, because object
     * properties initialize in textual order and an earlier reference would see null.
     */
    val errorSchema: List<CompiledSelection> = listOf(
        CompiledField.Builder("error", ResponseErrorType.type)
            .apply { selections(baseFields) }
            .build()
    )

    val reportSpamSchema: List<CompiledSelection> = listOf(
        CompiledField.Builder("reportSpam", ReportSpamPayloadType.type)
            .apply {
                // Each argument name equals the string passed to CompiledVariable, and the three lists stay in
                // this order.
                arguments(listOf(
                    CompiledArgument.Builder("context", CompiledVariable("context")).build(),
                    CompiledArgument.Builder("reason", CompiledVariable("reason")).build(),
                    CompiledArgument.Builder("resourceId", CompiledVariable("resourceId")).build(),
                ))
                // Only the error object is selected from the payload.
                selections(errorSchema)
            }
            .build()
    )
}
