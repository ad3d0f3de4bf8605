/*
 * Converts the top-level data of the password-recovery mutation,
 * GetEmailRecoverPasswordMutation.Data. Its only field, sendResetPasswordInstructions, is handled
 * by SendResetPasswordPayloadAdapter. The obj(false) wrapper opens and closes that nested object,
 * and nullable() lets a JSON null through as null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.GetEmailRecoverPasswordMutation

object SendResetPasswordDataAdapter: Adapter<GetEmailRecoverPasswordMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEmailRecoverPasswordMutation.Data {
        var sendResetPasswordInstructions: GetEmailRecoverPasswordMutation.SendResetPasswordInstructions? = null
        while (true) {
            // RESPONSE_NAMES holds one name, so 0 is the only branch that stores a value. The else
            // branch builds Data from whatever has been read, which is null if nothing was.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    sendResetPasswordInstructions = SendResetPasswordPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    return GetEmailRecoverPasswordMutation.Data(
                            sendResetPasswordInstructions = sendResetPasswordInstructions
                    )
                }
            }
        }
    }

    /**
     * Writes the field into an object the caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEmailRecoverPasswordMutation.Data) {
        writer.name("sendResetPasswordInstructions")
        SendResetPasswordPayloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sendResetPasswordInstructions)
    }
    
    val RESPONSE_NAMES = listOf("sendResetPasswordInstructions")
}
