package app.graphql.auth

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.MutationType
import app.graphql.adapter.ChangeUserPasswordDataAdapter
import app.graphql.selections.ResetPasswordMutationSelections

/**
 * The three inputs are non-null Strings, matching the String! variables declared in the query
 * text.
 */
class ResetPasswordMutation(
    public val password: String,
    public val passwordConfirmation: String,
    public val resetPasswordToken: String,
) : I_2<ResetPasswordMutation.Data> {
    public override fun c(): String =
        "7ec0a710c26d6a6936e5c5d88458587336a8d5cefac06e3aa72ab361ecb3bda8"

    public override fun name(): String = "ResetPasswordMutation"

    /**
     * Variable names here must match those written in e(), and the selection set must match the
     * Data classes below.
     */
    public override fun d(): String =
        "mutation ResetPasswordMutation(${'$'}password: String!, ${'$'}passwordConfirmation: String!, ${'$'}resetPasswordToken: String!) { changeUserPassword(password: ${'$'}password, passwordConfirmation: ${'$'}passwordConfirmation, resetPasswordToken: ${'$'}resetPasswordToken) { accessToken { token tokenType expiresIn refreshToken createdAt } user { email errors { key messages } } success errors } }"

    /**
     * Each name written must equal a $variable in d(); the values are written in the order they
     * are declared there.
     */
    public override fun e(writer: e_2,
        customScalarAdapters: y_2): Unit {
        writer.V0("password")
        c_2.a.b(writer, customScalarAdapters, password)
        writer.V0("passwordConfirmation")
        c_2.a.b(writer, customScalarAdapters, passwordConfirmation)
        writer.V0("resetPasswordToken")
        c_2.a.b(writer, customScalarAdapters, resetPasswordToken)
    }

    public override fun b(): K_2<Data> = c_2.b(ChangeUserPasswordDataAdapter, false)

    public override fun a(): p_2 = p_2.a_2("data", MutationType.type)
        .apply { b(ResetPasswordMutationSelections.root) }.a()

    /**
     * Two instances are equal only when all three inputs match, and hashCode uses the same three
     * fields.
     */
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
     * Example: equal password, confirmation and token strings always give equal hashes.
     */
    public override fun hashCode(): Int {
        var result = password.hashCode()
        result = 31 * result + passwordConfirmation.hashCode()
        result = 31 * result + resetPasswordToken.hashCode()
        return result
    }

    public override fun toString(): String =
        "ResetPasswordMutation(password=$password, passwordConfirmation=$passwordConfirmation, resetPasswordToken=$resetPasswordToken)"

    /**
     * Every field in the response classes is nullable, including success, so callers must handle
     * null at each level.
     */
    public data class Data(
        public val changeUserPassword: ChangeUserPassword?,
    ) : I_2.a_2

    public data class ChangeUserPassword(
        public val accessToken: AccessToken?,
        public val user: User?,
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

    public data class User(
        public val email: String?,
        public val errors: List<Error>?,
    )

    public data class Error(
        public val key: String?,
        public val messages: List<String>?,
    )

    public companion object
}
