/*
 * Converts one reset-password Error, holding a key and its messages, between JSON and
 * ResetPasswordMutation.Error. Fields may come in any order, and toJson always writes both, with
 * null as JSON null. For example, {"key":"password","messages":["too short"]} reads as
 * Error(key="password", messages=["too short"]).
 */
package app.graphql.adapter

import app.graphql.auth.ResetPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object KeyMessagesAdapter : Adapter<ResetPasswordMutation.Error> {
    val RESPONSE_NAMES = listOf("key", "messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Error {
        var key: String? = null
        var messages: List<String>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but its entries are read with the non-null
                // StringAdapter, so each message must be a string.
                1 -> messages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetPasswordMutation.Error(key = key, messages = messages)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Error) {
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("messages")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.messages)
    }
}
