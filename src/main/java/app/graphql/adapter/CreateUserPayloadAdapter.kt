package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import adapterextensions.wrapFlow
import adapterhelpers.ListAdapters
import app.graphql.auth.CreateUserMutation

/**
 * Fields absent from the response stay null, and a field seen twice keeps its last value.
 */
object CreateUserPayloadAdapter: a_2<CreateUserMutation.CreateUser> {
    override fun a(reader: d_2, customScalarAdapters: y_2): CreateUserMutation.CreateUser {
        var user: CreateUserMutation.User2? = null
        var errors: List<String?>? = null
        while (true) {
            // Only the else branch leaves this loop, so the first index other than 0 or 1 ends the
            // read.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    user = c_2.a(c_2.b(UserEmailAdapter, false)).a(reader, customScalarAdapters)
                }

                1 -> {
                    errors = ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                }

                else -> {
                    return CreateUserMutation.CreateUser(
                            user = user,
                            errors = errors
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: CreateUserMutation.CreateUser) {
        writer.V0("user")
        c_2.a(c_2.b(UserEmailAdapter, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("errors")
        c_2.a.wrapFlow().b(writer, customScalarAdapters, value.errors)
    }
    
    /**
     * Positions must match the branches in a(): 0 fills user, 1 fills errors.
     */
    val RESPONSE_NAMES = listOf("user", "errors")
}
