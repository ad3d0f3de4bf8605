/*
 * Maps the data root of IsUserFollowingQuery, whose one userProfile field is read through
 * IsFollowingAdapter. A response such as {"userProfile":{"isFollowing":true}} becomes Data holding
 * a UserProfile with isFollowing true.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql2.IsUserFollowingQuery

    object UserProfileAdapter2 : Adapter<IsUserFollowingQuery.Data> {
        val RESPONSE_NAMES = listOf("userProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsUserFollowingQuery.Data {
            var userProfile: IsUserFollowingQuery.UserProfile? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null userProfile, and an absent field
                    // also leaves it null because the loop exits without a match.
                    0 -> userProfile = IsFollowingAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return IsUserFollowingQuery.Data(
                    userProfile = userProfile
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsUserFollowingQuery.Data) {
            writer.name("userProfile")
            // Writes userProfile back through the same wrapped adapter.
            IsFollowingAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.userProfile)
        }
    }
