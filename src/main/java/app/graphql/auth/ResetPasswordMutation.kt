/*
 * Builds a GraphQL mutation that sends a new password, its confirmation and a reset token, and
 * reads back the changeUserPassword reply as nested nullable data classes. The query text in
 * document() fixes which fields come back. serializeVariables writes the three arguments under the
 * names that text declares. adapter() parses the reply into Data, and rootField() roots the
 * imported selections under the mutation type. Equality and hashing both use all three arguments.
 */
package app.graphql.auth

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MutationType
import app.graphql.adapter.ChangeUserPasswordDataAdapter
import auth.operations.SessionOperations as ResetPasswordMutationSelections

class ResetPasswordMutation(
    public val password: String,
    public val passwordConfirmation: String,
    public val resetPasswordToken: String,
) : Mutation<ResetPasswordMutation.Data> {
    /**
     * A fixed identifier, the same for every instance whatever the argument values are.
     */
    public override fun id(): String =
        "7ec0a710c26d6a6936e5c5d88458587336a8d5cefac06e3aa72ab361ecb3bda8"

    public override fun name(): String = "ResetPasswordMutation"

    /**
     * ${'$'} puts a literal dollar sign in the string, so the GraphQL variable names are not read
     * as Kotlin string templates.
     */
    public override fun document(): String =
        "mutation ResetPasswordMutation(${'$'}password: String!, ${'$'}passwordConfirmation: String!, ${'$'}resetPasswordToken: String!) { changeUserPassword(password: ${'$'}password, passwordConfirmation: ${'$'}passwordConfirmation, resetPasswordToken: ${'$'}resetPasswordToken) { accessToken { token tokenType expiresIn refreshToken createdAt } user { email errors { key messages } } success errors } }"

    public override fun serializeVariables(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters): Unit {
        // Each name written here must match a $-variable declared in document(), because all three
        // are required String! variables the server expects.
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, password)
        writer.name("passwordConfirmation")
        StringAdapter.toJson(writer, customScalarAdapters, passwordConfirmation)
        writer.name("resetPasswordToken")
        StringAdapter.toJson(writer, customScalarAdapters, resetPasswordToken)
    }

    /**
     * obj(false) wraps the data adapter as an object adapter without buffering the response first.
     */
    public override fun adapter(): ObjectAdapter<Data> = ChangeUserPasswordDataAdapter.obj(false)

    /**
     * The compiled field tree starts at "data" on the mutation type and takes its children from
     * the aliased operations object.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .apply { selections(ResetPasswordMutationSelections.operation) }.build()

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResetPasswordMutation) {
            return false
        }
        if (password != other.password) {
            return false
        }
        if (passwordConfirmation != other.passwordConfirmation) {
            return false
        }
        if (resetPasswordToken != other.resetPasswordToken) {
            return false
        }
        return true
    }

    /**
     * Uses the same three fields as equals, so equal mutations hash alike; for example, field
     * hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    public override fun hashCode(): Int {
        var result = password.hashCode()
        result = 31 * result + passwordConfirmation.hashCode()
        result = 31 * result + resetPasswordToken.hashCode()
        return result
    }

    public override fun toString(): String =
        "ResetPasswordMutation(password=***, passwordConfirmation=***, resetPasswordToken=$resetPasswordToken)"

    /**
     * changeUserPassword and every field below it are nullable, so callers must handle a missing
     * payload.
     */
    public data class Data(
        public val changeUserPassword: ChangeUserPassword?,
    ) : Mutation.Data

    /**
     * Carries the new token, the user part, a success flag and top-level error strings, each of
     * which may be null.
     */
    public data class ChangeUserPassword(
        public val accessToken: AccessToken?,
        public val user: User2?,
        public val success: Boolean?,
        public val errors: List<String>?,
    )

    public data class AccessToken(
        public val token: String?,
        public val tokenType: String?,
        public val expiresIn: Int?,
        public val refreshToken: String?,
        public val createdAt: Int?,
    )

    /**
     * Field-level errors come as key/messages pairs rather than plain strings.
     */
    public data class User2(
        public val email: String?,
        public val errors: List<Error>?,
    )

    public data class Error(
        public val key: String?,
        public val messages: List<String>?,
    )

    public companion object
}
