/*
 * Converts the user object of the password-recovery payload, which holds only a nullable email,
 * between JSON and GetEmailRecoverPasswordMutation.User2. SendResetPasswordPayloadAdapter calls it
 * through obj(false).nullable(), which opens and closes the object and handles a JSON null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.GetEmailRecoverPasswordMutation

object ResetPasswordUserAdapter: Adapter<GetEmailRecoverPasswordMutation.User2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEmailRecoverPasswordMutation.User2 {
        var email: String? = null
        while (true) {
            // A repeated email name keeps the last value read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    return GetEmailRecoverPasswordMutation.User2(
                            email = email
                    )
                }
            }
        }
    }

    /**
     * Writes the one email field, null included, into an object the caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEmailRecoverPasswordMutation.User2) {
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
    
    val RESPONSE_NAMES = listOf("email")
}
