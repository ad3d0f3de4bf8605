package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.GetEmailRecoverPasswordMutation

/**
 * sendResetPasswordInstructions stays null if the field never appears, so callers must handle a
 * null payload.
 */
object SendResetPasswordDataAdapter: a_2<GetEmailRecoverPasswordMutation.Data> {
    override fun a(reader: d_2, customScalarAdapters: y_2): GetEmailRecoverPasswordMutation.Data {
        var sendResetPasswordInstructions: GetEmailRecoverPasswordMutation.SendResetPasswordInstructions? = null
        while (true) {
            // The loop exits only through else, so the first index outside the list returns the
            // result.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    sendResetPasswordInstructions = c_2.a(c_2.b(SendResetPasswordPayloadAdapter, false)).a(reader, customScalarAdapters)
                }

                else -> {
                    return GetEmailRecoverPasswordMutation.Data(
                            sendResetPasswordInstructions = sendResetPasswordInstructions
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetEmailRecoverPasswordMutation.Data) {
        // Written under the same name a() looks for, so output reads back through this adapter.
        writer.V0("sendResetPasswordInstructions")
        c_2.a(c_2.b(SendResetPasswordPayloadAdapter, false)).b(writer, customScalarAdapters, value.sendResetPasswordInstructions)
    }
    
    val RESPONSE_NAMES = listOf("sendResetPasswordInstructions")
}
