/*
 * Converts the sendResetPasswordInstructions payload between JSON and
 * GetEmailRecoverPasswordMutation.SendResetPasswordInstructions. The nested user goes through
 * ResetPasswordUserAdapter, wrapped by obj(false) and nullable(). The errors list is read by
 * ListAdapters.readList and written by StringAdapter.wrapFlow(). Both directions use the names
 * user and errors in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters
import app.graphql.auth.GetEmailRecoverPasswordMutation

object SendResetPasswordPayloadAdapter: Adapter<GetEmailRecoverPasswordMutation.SendResetPasswordInstructions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEmailRecoverPasswordMutation.SendResetPasswordInstructions {
        var user: GetEmailRecoverPasswordMutation.User2? = null
        var errors: List<String?>? = null
        while (true) {
            // The numbers are positions in RESPONSE_NAMES, so the two must change together. For
            // example, a response holding only a user with email set gives that user and null
            // errors.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    user = ResetPasswordUserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    errors = ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                }

                else -> {
                    // Casting to List<String>? retypes the list without checking its elements,
                    // because generic types are erased at runtime.
                    return GetEmailRecoverPasswordMutation.SendResetPasswordInstructions(
                            user = user,
                            errors = errors as List<String>?
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEmailRecoverPasswordMutation.SendResetPasswordInstructions) {
        writer.name("user")
        ResetPasswordUserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("errors")
        StringAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.errors)
    }
    
    val RESPONSE_NAMES = listOf("user", "errors")
}
