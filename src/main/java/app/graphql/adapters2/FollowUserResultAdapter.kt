/*
 * Maps the followUser result, which holds a nullable success flag and a nullable error object read
 * through ErrorAdapter. It sits between FollowUserAdapter2, which wraps it, and ErrorAdapter,
 * which it wraps, so one response is read top-down through these three adapters.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql2.UnFollowUserMutation

    object FollowUserResultAdapter : Adapter<UnFollowUserMutation.FollowUser> {
        val RESPONSE_NAMES = listOf("success", "error")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnFollowUserMutation.FollowUser {
            var success: Boolean? = null
            var error: UnFollowUserMutation.Error? = null
            // Any unmatched selectName result ends the loop. A missing success stays null, so
            // callers can't tell an absent flag from an explicit null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> error = ErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UnFollowUserMutation.FollowUser(
                    success = success,
                    error = error
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnFollowUserMutation.FollowUser) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("error")
            // toJson writes success before error, matching the order of RESPONSE_NAMES.
            ErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
        }
    }
