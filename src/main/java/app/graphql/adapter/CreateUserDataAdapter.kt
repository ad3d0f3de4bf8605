package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.CreateUserMutation

/**
 * createUser stays null when that field never appears in the response.
 */
object CreateUserDataAdapter: a_2<CreateUserMutation.Data> {
    override fun a(reader: d_2, customScalarAdapters: y_2): CreateUserMutation.Data {
        var createUser: CreateUserMutation.CreateUser? = null
        while (true) {
            // Any index other than 0 ends the read and returns what was gathered so far.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    createUser = c_2.a(c_2.b(CreateUserPayloadAdapter, false)).a(reader, customScalarAdapters)
                }

                else -> {
                    return CreateUserMutation.Data(
                            createUser = createUser
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: CreateUserMutation.Data) {
        writer.V0("createUser")
        c_2.a(c_2.b(CreateUserPayloadAdapter, false)).b(writer, customScalarAdapters, value.createUser)
    }
    
    /**
     * Index 0 here is the branch that fills createUser.
     */
    val RESPONSE_NAMES = listOf("createUser")
}
