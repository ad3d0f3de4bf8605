/*
 * Reads and writes the user object in the reset-password mutation response as a User2 with an
 * email and a list of Error entries. It hands each entry to KeyMessagesAdapter through Apollo's
 * obj, nullable and list wrappers. The obj wrapper opens and closes the JSON object, so these
 * methods handle only the fields inside it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.auth.ResetPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object EmailErrorsAdapter : Adapter<ResetPasswordMutation.User2> {
    val RESPONSE_NAMES = listOf("email", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.User2 {
        var email: String? = null
        var errors: List<ResetPasswordMutation.Error>? = null
        while (true) {
            // selectName gives the index of the next known field in RESPONSE_NAMES, or -1 once the
            // object has no more, which ends the loop; a missing field stays null, and if a field
            // appears twice, the later value wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Null array entries decode as null elements, and the outer nullable lets the
                // whole errors field be null.
                1 -> errors = KeyMessagesAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<ResetPasswordMutation.Error>?
                else -> break
            }
        }
        return ResetPasswordMutation.User2(email = email, errors = errors)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.User2) {
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("errors")
        KeyMessagesAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
