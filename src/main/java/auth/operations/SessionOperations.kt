package auth.operations

import app.graphql.AccessTokenType
import app.graphql.BooleanScalarType
import app.graphql.ChangeUserPasswordPayloadType
import app.graphql.ErrorType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

/**
 * Field selections of the changeUserPassword mutation.
 */
object SessionOperations {

    private val tokenFields: List<v_2> = listOf(
        p_2.a_2("token", StringScalarType.type).a(),
        p_2.a_2("tokenType", StringScalarType.type).a(),
        p_2.a_2("expiresIn", IntScalarType.type).a(),
        p_2.a_2("refreshToken", StringScalarType.type).a(),
        p_2.a_2("createdAt", IntScalarType.type).a()
    )

    private val keyMessageFields: List<v_2> = listOf(
        p_2.a_2("key", StringScalarType.type).a(),
        p_2.a_2("messages", r_2.a(r_2.b(StringScalarType.type))).a()
    )

    /**
     * Unlike the top-level errors field, errors here carries a nested key and messages selection
     * taken from keyMessageFields.
     */
    private val userErrorFields: List<v_2> = listOf(
        p_2.a_2("email", StringScalarType.type).a(),
        p_2.a_2("errors", r_2.a(r_2.b(ErrorType.type))).apply {
            f = keyMessageFields
        }.a()
    )

    /**
     * These lists must keep this order. Each is read while the next is initialized, and object
     * properties initialize top to bottom.
     */
    private val authPayloadFields: List<v_2> = listOf(
        p_2.a_2("accessToken", AccessTokenType.type).apply { f = tokenFields }.a(),
        p_2.a_2("user", UserType.type).apply { f = userErrorFields }.a(),
        p_2.a_2("success", BooleanScalarType.type).a(),
        p_2.a_2("errors", r_2.a(r_2.b(StringScalarType.type))).a()
    )

    val operation: List<v_2> = listOf(
        p_2.a_2("changeUserPassword", ChangeUserPasswordPayloadType.type).apply {
            // Each argument name is paired with an x_2 of the same string.
            e = listOf(
                n_2.a_2("password", x_2("password")).a(),
                n_2.a_2("passwordConfirmation", x_2("passwordConfirmation")).a(),
                n_2.a_2("resetPasswordToken", x_2("resetPasswordToken")).a()
            )
            f = authPayloadFields
        }.a()
    )
}
