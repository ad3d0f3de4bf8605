package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import adapterextensions.wrapFlow
import adapterhelpers.ListAdapters
import app.graphql.auth.ResendEmailMutation

/**
 * user and errors are both optional; a response with neither still yields an instance holding two
 * nulls.
 */
object ResendConfirmationPayloadAdapter: a_2<ResendEmailMutation.ResendConfirmationInstructions> {
    override fun a(reader: d_2, customScalarAdapters: y_2): ResendEmailMutation.ResendConfirmationInstructions {
        var user: ResendEmailMutation.ResendConfirmationUser? = null
        var errors: List<String?>? = null
        while (true) {
            // A repeated field overwrites its earlier value; only the else branch ends the loop.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    user = c_2.a(c_2.b(ResendConfirmationUserAdapter, false)).a(reader, customScalarAdapters)
                }

                1 -> {
                    errors = ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                }

                else -> {
                    return ResendEmailMutation.ResendConfirmationInstructions(
                            user = user,
                            errors = errors
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: ResendEmailMutation.ResendConfirmationInstructions) {
        writer.V0("user")
        c_2.a(c_2.b(ResendConfirmationUserAdapter, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("errors")
        // errors follows user, matching RESPONSE_NAMES order.
        c_2.a.wrapFlow().b(writer, customScalarAdapters, value.errors)
    }
    
    /**
     * Index 0 fills user, 1 fills errors; reordering swaps them.
     */
    val RESPONSE_NAMES = listOf("user", "errors")
}
