package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.ResendEmailMutation

/**
 * Reads only email, which stays null when absent; no field is forced non-null.
 */
object ResendConfirmationUserAdapter: a_2<ResendEmailMutation.ResendConfirmationUser> {
    override fun a(reader: d_2, customScalarAdapters: y_2): ResendEmailMutation.ResendConfirmationUser {
        var email: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    email = c_2.e.a(reader, customScalarAdapters)
                }

                else -> {
                    return ResendEmailMutation.ResendConfirmationUser(
                            email = email
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: ResendEmailMutation.ResendConfirmationUser) {
        writer.V0("email")
        c_2.e.b(writer, customScalarAdapters, value.email)
    }
    
    val RESPONSE_NAMES = listOf("email")
}
