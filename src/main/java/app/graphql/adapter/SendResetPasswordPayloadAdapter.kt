package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import adapterextensions.wrapFlow
import adapterhelpers.ListAdapters
import app.graphql.auth.GetEmailRecoverPasswordMutation

/**
 * Both user and errors are optional; a response with neither still yields an instance holding two
 * nulls.
 */
object SendResetPasswordPayloadAdapter: a_2<GetEmailRecoverPasswordMutation.SendResetPasswordInstructions> {
    override fun a(reader: d_2, customScalarAdapters: y_2): GetEmailRecoverPasswordMutation.SendResetPasswordInstructions {
        var user: GetEmailRecoverPasswordMutation.User2? = null
        var errors: List<String?>? = null
        while (true) {
            // A field seen twice overwrites its earlier value; the else branch is the only exit.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    user = c_2.a(c_2.b(ResetPasswordUserAdapter, false)).a(reader, customScalarAdapters)
                }

                1 -> {
                    errors = ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                }

                else -> {
                    return GetEmailRecoverPasswordMutation.SendResetPasswordInstructions(
                            user = user,
                            errors = errors
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetEmailRecoverPasswordMutation.SendResetPasswordInstructions) {
        writer.V0("user")
        c_2.a(c_2.b(ResetPasswordUserAdapter, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("errors")
        // errors is written after user, the same order as RESPONSE_NAMES.
        c_2.a.wrapFlow().b(writer, customScalarAdapters, value.errors)
    }
    
    /**
     * Index 0 fills user, 1 fills errors; reordering the list swaps which field each branch sets.
     */
    val RESPONSE_NAMES = listOf("user", "errors")
}
