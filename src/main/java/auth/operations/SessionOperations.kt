/*
 * Builds the selection tree for the changeUserPassword mutation. It passes three variables and
 * reads back a token block, a user with its own errors, a success flag and a top-level list of
 * error strings. Small lists are nested into larger ones: tokenFields into accessToken,
 * keyMessageFields into the user's errors and userErrorFields into user. Kotlin sets the
 * properties from top to bottom, so the inner lists must stay declared above the lists that use
 * them.
 */
package auth.operations

import app.graphql.AccessTokenType
import app.graphql.BooleanScalarType
import app.graphql.ChangeUserPasswordPayloadType
import app.graphql.ErrorType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Field selections of the changeUserPassword mutation.
 */
object SessionOperations {

    /**
     * Five token fields are read as nullable scalars, with expiresIn and createdAt typed as Int
     * and the other three as String.
     */
    private val tokenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("token", StringScalarType.type).build(),
        CompiledField.Builder("tokenType", StringScalarType.type).build(),
        CompiledField.Builder("expiresIn", IntScalarType.type).build(),
        CompiledField.Builder("refreshToken", StringScalarType.type).build(),
        CompiledField.Builder("createdAt", IntScalarType.type).build()
    )

    /**
     * Each item is one error entry: a key with its own nullable list of non-null message strings.
     */
    private val keyMessageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", StringScalarType.type).build(),
        CompiledField.Builder("messages", StringScalarType.type.notNull().list()).build()
    )

    /**
     * Unlike the top-level errors, these errors are ErrorType objects, so they need the key and
     * messages sub-selection.
     */
    private val userErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("email", StringScalarType.type).build(),
        CompiledField.Builder("errors", ErrorType.type.notNull().list()).apply {
            selections(keyMessageFields)
        }.build()
    )

    /**
     * This list has two fields named errors, and they differ: this one holds plain strings, while
     * user.errors holds objects.
     */
    private val authPayloadFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("accessToken", AccessTokenType.type).apply { selections(tokenFields) }.build(),
        CompiledField.Builder("user", UserType.type).apply { selections(userErrorFields) }.build(),
        CompiledField.Builder("success", BooleanScalarType.type).build(),
        CompiledField.Builder("errors", StringScalarType.type.notNull().list()).build()
    )

    val operation: List<CompiledSelection> = listOf(
        CompiledField.Builder("changeUserPassword", ChangeUserPasswordPayloadType.type).apply {
            // Each argument name is paired with a CompiledVariable of the same string.
            arguments(listOf(
                CompiledArgument.Builder("password", CompiledVariable("password")).build(),
                CompiledArgument.Builder("passwordConfirmation", CompiledVariable("passwordConfirmation")).build(),
                CompiledArgument.Builder("resetPasswordToken", CompiledVariable("resetPasswordToken")).build()
            ))
            // The four payload fields are attached under the root mutation field.
            selections(authPayloadFields)
        }.build()
    )
}
