/*
 * Converts the user object inside the resend-confirmation payload, which carries only an email,
 * between JSON and ResendEmailMutation.ResendConfirmationUser. ResendConfirmationPayloadAdapter
 * wraps it with obj(false).nullable(), so these methods see just the object's fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.ResendEmailMutation

object ResendConfirmationUserAdapter: Adapter<ResendEmailMutation.ResendConfirmationUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailMutation.ResendConfirmationUser {
        var email: String? = null
        while (true) {
            // Index 0 is email. The loop returns on any other result, so an object without email
            // gives a user whose email is null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    return ResendEmailMutation.ResendConfirmationUser(
                            email = email
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailMutation.ResendConfirmationUser) {
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
    
    val RESPONSE_NAMES = listOf("email")
}
