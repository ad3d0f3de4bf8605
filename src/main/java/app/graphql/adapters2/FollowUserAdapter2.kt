/*
 * Maps the data root of UnFollowUserMutation. Its single followUser field goes to
 * FollowUserResultAdapter, wrapped in obj() and nullable(), so a JSON null or an absent field
 * leaves followUser null instead of failing.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql2.UnFollowUserMutation

    object FollowUserAdapter2 : Adapter<UnFollowUserMutation.Data> {
        val RESPONSE_NAMES = listOf("followUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnFollowUserMutation.Data {
            var followUser: UnFollowUserMutation.FollowUser? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) opens and closes the nested object around
                    // FollowUserResultAdapter, which reads only the fields inside it.
                    0 -> followUser = FollowUserResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UnFollowUserMutation.Data(
                    followUser = followUser
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnFollowUserMutation.Data) {
            writer.name("followUser")
            // A null followUser is written as JSON null by the nullable() wrapper.
            FollowUserResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.followUser)
        }
    }
