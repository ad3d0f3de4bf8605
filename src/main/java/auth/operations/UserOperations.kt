package auth.operations

import app.graphql.CreateUserPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

/**
 * Field selections of the createUser mutation.
 */
object UserOperations {

    private val userFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        p_2.a_2("email", StringScalarType.type).a()
    )

    /**
     * Object properties initialize in source order, so userFields and responseFields must stay
     * above the lists that read them, or they are still null at that point.
     */
    private val responseFields: List<v_2> = listOf(
        p_2.a_2("user", UserType.type).apply { f = userFields }.a(),
        p_2.a_2("errors", r_2.a(r_2.b(StringScalarType.type))).a()
    )

    val operation: List<v_2> = listOf(
        p_2.a_2("createUser", CreateUserPayloadType.type).apply {
            e = listOf(
                n_2.a_2("email", x_2("email")).a(),
                n_2.a_2("password", x_2("password")).a()
            )
            f = responseFields
        }.a()
    )
}
