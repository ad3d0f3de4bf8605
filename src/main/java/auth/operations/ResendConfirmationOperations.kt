/*
 * Builds the fixed selection tree for the resendConfirmationInstructions mutation. It takes one
 * email variable and reads back the user's email together with a list of error strings. The three
 * properties nest in the order they are declared, so each list must come before the list that uses
 * it.
 */
package auth.operations

import app.graphql.ResendConfirmationInstructionsPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Field selections of the resendConfirmationInstructions mutation.
 */
object ResendConfirmationOperations {

    private val emailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("email", StringScalarType.type).build()
    )

    /**
     * Same shape as the password reset response: a user object holding only its email, then errors
     * as a nullable list of non-null strings.
     */
    private val responseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("user", UserType.type).apply { selections(emailFields) }.build(),
        CompiledField.Builder("errors", StringScalarType.type.notNull().list()).build()
    )

    val operation: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "resendConfirmationInstructions",
            ResendConfirmationInstructionsPayloadType.type
        ).apply {
            // The argument takes its value from the email variable rather than a literal.
            arguments(listOf(
                CompiledArgument.Builder("email", CompiledVariable("email")).build()
            ))
            selections(responseFields)
        }.build()
    )
}
