/*
 * Converts the top-level data of the resend-email mutation. Its single field,
 * resendConfirmationInstructions, is handed to ResendConfirmationPayloadAdapter. The obj(false)
 * wrapper opens and closes that nested JSON object around the payload adapter's field loop, and
 * nullable() turns a JSON null into a null field.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.ResendEmailMutation

object ResendConfirmationDataAdapter: Adapter<ResendEmailMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailMutation.Data {
        var resendConfirmationInstructions: ResendEmailMutation.ResendConfirmationInstructions? = null
        while (true) {
            // Only index 0 is expected. Once selectName returns anything else, Data is built, with
            // resendConfirmationInstructions left null if the response never named it.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    resendConfirmationInstructions = ResendConfirmationPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    return ResendEmailMutation.Data(
                            resendConfirmationInstructions = resendConfirmationInstructions
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailMutation.Data) {
        writer.name("resendConfirmationInstructions")
        ResendConfirmationPayloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.resendConfirmationInstructions)
    }
    
    val RESPONSE_NAMES = listOf("resendConfirmationInstructions")
}
