package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.CreateUserMutation

object UserEmailAdapter: a_2<CreateUserMutation.User2> {
    override fun a(reader: d_2, customScalarAdapters: y_2): CreateUserMutation.User2 {
        var typename: String? = null
        var email: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    typename = c_2.a.a(reader, customScalarAdapters)
                }

                1 -> {
                    email = c_2.e.a(reader, customScalarAdapters)
                }

                else -> {
                    // typename is forced non-null, so a response without __typename, or with it
                    // null, throws here instead of returning a User2.
                    return CreateUserMutation.User2(
                            typename = typename!!,
                            email = email
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: CreateUserMutation.User2) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        writer.V0("email")
        c_2.e.b(writer, customScalarAdapters, value.email)
    }
    
    /**
     * Order matters: 0 reads __typename, 1 reads email; email may stay null.
     */
    val RESPONSE_NAMES = listOf("__typename", "email")
}
