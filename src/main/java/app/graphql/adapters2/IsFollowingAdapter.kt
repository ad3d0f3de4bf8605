/*
 * Maps the userProfile object of IsUserFollowingQuery, which carries only the isFollowing flag;
 * UserProfileAdapter2 reads it through obj() and nullable().
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql2.IsUserFollowingQuery

    object IsFollowingAdapter : Adapter<IsUserFollowingQuery.UserProfile> {
        val RESPONSE_NAMES = listOf("isFollowing")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsUserFollowingQuery.UserProfile {
            var isFollowing: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // isFollowing is nullable, so a JSON null and an absent field both give null,
                    // while true and false pass through unchanged.
                    0 -> isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return IsUserFollowingQuery.UserProfile(
                    isFollowing = isFollowing
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsUserFollowingQuery.UserProfile) {
            // Always writes the isFollowing name, with a null value written as JSON null.
            writer.name("isFollowing")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
        }
    }
