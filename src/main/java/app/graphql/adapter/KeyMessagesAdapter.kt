package app.graphql.adapter

import app.graphql.auth.ResetPasswordMutation

object KeyMessagesAdapter : P3.a_2<ResetPasswordMutation.Error> {
    /**
     * The index of each name here is what reader.I0 returns, so this order must match the when
     * branches below.
     */
    val RESPONSE_NAMES = listOf("key", "messages")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): ResetPasswordMutation.Error {
        var key: String? = null
        var messages: List<String>? = null

        // Reads until I0 returns an index outside 0..1; any field missing from the input stays
        // null.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> key = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> messages = F4.a_2.e(P3.c_2.a, reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetPasswordMutation.Error(key = key, messages = messages)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: ResetPasswordMutation.Error) {
        writer.V0("key")
        P3.c_2.e.b(writer, customScalarAdapters, value.key)
        writer.V0("messages")
        Bd.c_2.d(P3.c_2.a).b(writer, customScalarAdapters, value.messages)
    }
}
