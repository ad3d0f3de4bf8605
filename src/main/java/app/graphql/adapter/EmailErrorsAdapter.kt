package app.graphql.adapter

import app.graphql.auth.ResetPasswordMutation

object EmailErrorsAdapter : P3.a_2<ResetPasswordMutation.User2> {
    /**
     * Index 0 fills email and index 1 fills errors, so the order must match the when branches.
     */
    val RESPONSE_NAMES = listOf("email", "errors")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): ResetPasswordMutation.User2 {
        var email: String? = null
        var errors: List<ResetPasswordMutation.Error>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> email = P3.c_2.e.a(reader, customScalarAdapters)
                // Each element of the errors list is read with KeyMessagesAdapter.
                1 -> errors = F1.d_2.g(P3.c_2.b(KeyMessagesAdapter, false), reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetPasswordMutation.User2(email = email, errors = errors)
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, each after its name.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: ResetPasswordMutation.User2) {
        writer.V0("email")
        P3.c_2.e.b(writer, customScalarAdapters, value.email)
        writer.V0("errors")
        I7.a_2.d(P3.c_2.b(KeyMessagesAdapter, false)).b(writer, customScalarAdapters, value.errors)
    }
}
