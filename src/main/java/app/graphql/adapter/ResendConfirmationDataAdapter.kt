package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.ResendEmailMutation

/**
 * resendConfirmationInstructions stays null if the field never appears, so callers must handle a
 * null payload.
 */
object ResendConfirmationDataAdapter: a_2<ResendEmailMutation.Data> {
    override fun a(reader: d_2, customScalarAdapters: y_2): ResendEmailMutation.Data {
        var resendConfirmationInstructions: ResendEmailMutation.ResendConfirmationInstructions? = null
        while (true) {
            // The loop exits only through else, so the first unlisted index returns the result.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    resendConfirmationInstructions = c_2.a(c_2.b(ResendConfirmationPayloadAdapter, false)).a(reader, customScalarAdapters)
                }

                else -> {
                    return ResendEmailMutation.Data(
                            resendConfirmationInstructions = resendConfirmationInstructions
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: ResendEmailMutation.Data) {
        // Uses the same name a() looks for, so output reads back through this adapter.
        writer.V0("resendConfirmationInstructions")
        c_2.a(c_2.b(ResendConfirmationPayloadAdapter, false)).b(writer, customScalarAdapters, value.resendConfirmationInstructions)
    }
    
    val RESPONSE_NAMES = listOf("resendConfirmationInstructions")
}
