/*
 * Declares, as fixed data, the fields that the sendResetPasswordInstructions mutation asks for.
 * The email selection sits under user, which sits under the one root field in operation. The lists
 * are built once, when the object is first used.
 */
package auth.operations

import app.graphql.SendResetPasswordInstructionsPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Field selections of the sendResetPasswordInstructions mutation.
 */
object PasswordResetOperations {

    private val emailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("email", StringScalarType.type).build()
    )

    /**
     * Kotlin sets these properties from top to bottom, so emailFields must stay declared above
     * this list or it would be read before it is set.
     */
    private val responseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("user", UserType.type).apply { selections(emailFields) }.build(),
        CompiledField.Builder("errors", StringScalarType.type.notNull().list()).build()
    )

    val operation: List<CompiledSelection> = listOf(
        CompiledField.Builder("sendResetPasswordInstructions", SendResetPasswordInstructionsPayloadType.type).apply {
            // The email value comes from a variable of the same name at run time.
            arguments(listOf(
                CompiledArgument.Builder("email", CompiledVariable("email")).build()
            ))
            selections(responseFields)
        }.build()
    )
}
