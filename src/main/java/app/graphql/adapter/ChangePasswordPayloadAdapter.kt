/*
 * Converts the changeUserPassword payload of the password-reset mutation between JSON and
 * ResetPasswordMutation.ChangeUserPassword. The two nested objects go through AuthTokenAdapter and
 * EmailErrorsAdapter. Each is wrapped by obj(false), which opens and closes the nested JSON
 * object, and by nullable(), which accepts a JSON null. The errors list is read by
 * ListAdapters.readList and written by the wrapFlow adapter built on StringAdapter.
 * ChangeUserPasswordDataAdapter wraps this adapter the same way, so this adapter too sees only the
 * payload's fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters
import app.graphql.auth.ResetPasswordMutation

object ChangePasswordPayloadAdapter: Adapter<ResetPasswordMutation.ChangeUserPassword> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.ChangeUserPassword {
        var accessToken: ResetPasswordMutation.AccessToken? = null
        var user: ResetPasswordMutation.User2? = null
        var success: Boolean? = null
        var errors: List<String?>? = null
        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES. Names the response omits leave
            // their variable null, so an object holding only success true gives a payload with
            // null accessToken, user and errors.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    accessToken = AuthTokenAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    user = EmailErrorsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    errors = ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                }

                else -> {
                    // The cast to List<String>? only changes the static type. Generic element
                    // types are erased at runtime, so no element is checked for null here.
                    return ResetPasswordMutation.ChangeUserPassword(
                            accessToken = accessToken,
                            user = user,
                            success = success,
                            errors = errors as List<String>?
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.ChangeUserPassword) {
        writer.name("accessToken")
        AuthTokenAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.accessToken)
        writer.name("user")
        EmailErrorsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        writer.name("errors")
        StringAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.errors)
    }
    
    val RESPONSE_NAMES = listOf("accessToken", "user", "success", "errors")
}
