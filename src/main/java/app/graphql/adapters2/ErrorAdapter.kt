/*
 * Maps an UnFollowUserMutation error object to and from JSON, and FollowUserResultAdapter reads
 * the error field through it. fromJson loops over field names until selectName returns an index
 * outside RESPONSE_NAMES, so the fields may arrive in any order.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql2.UnFollowUserMutation

    object ErrorAdapter : Adapter<UnFollowUserMutation.Error> {
        val RESPONSE_NAMES = listOf("code", "description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnFollowUserMutation.Error {
            var code: Int? = null
            var description: String? = null
            // Both fields are optional: a field that never appears stays null instead of failing,
            // so {"code": 3} yields code 3 and description null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UnFollowUserMutation.Error(
                    code = code,
                    description = description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnFollowUserMutation.Error) {
            // Writes both names even when a value is null; the enclosing obj() wrapper supplies
            // the braces.
            writer.name("code")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
