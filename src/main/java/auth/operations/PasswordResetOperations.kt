package auth.operations

import app.graphql.SendResetPasswordInstructionsPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

/**
 * Field selections of the sendResetPasswordInstructions mutation.
 */
object PasswordResetOperations {

    private val emailFields: List<v_2> = listOf(
        p_2.a_2("email", StringScalarType.type).a()
    )

    /**
     * Declared after emailFields and before operation. Object properties initialize top to bottom,
     * and reading one before its declaration yields null.
     */
    private val responseFields: List<v_2> = listOf(
        p_2.a_2("user", UserType.type).apply { f = emailFields }.a(),
        p_2.a_2("errors", r_2.a(r_2.b(StringScalarType.type))).a()
    )

    val operation: List<v_2> = listOf(
        p_2.a_2("sendResetPasswordInstructions", SendResetPasswordInstructionsPayloadType.type).apply {
            // Email is the only argument this mutation takes.
            e = listOf(
                n_2.a_2("email", x_2("email")).a()
            )
            f = responseFields
        }.a()
    )
}
