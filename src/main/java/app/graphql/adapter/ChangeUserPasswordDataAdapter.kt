/*
 * Converts the top-level data of the password-reset mutation. Its single changeUserPassword field
 * is handed to ChangePasswordPayloadAdapter, wrapped with obj(false) so the nested object is
 * opened and closed around it. The nullable() wrapper means a JSON null yields Data with
 * changeUserPassword = null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.ResetPasswordMutation

object ChangeUserPasswordDataAdapter: Adapter<ResetPasswordMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Data {
        var changeUserPassword: ResetPasswordMutation.ChangeUserPassword? = null
        while (true) {
            // Index 0 is the only name in RESPONSE_NAMES. Any other result ends the loop and
            // returns Data with whatever was read, which is null if the field never appeared.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    changeUserPassword = ChangePasswordPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    return ResetPasswordMutation.Data(
                            changeUserPassword = changeUserPassword
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Data) {
        writer.name("changeUserPassword")
        ChangePasswordPayloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.changeUserPassword)
    }
    
    val RESPONSE_NAMES = listOf("changeUserPassword")
}
