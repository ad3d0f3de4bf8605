package app.graphql.adapters2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import graphql2.UnFollowUserMutation

    /**
     * Reads the followUser field into UnFollowUserMutation.Data. The key and the type name differ,
     * so search by both.
     */
    object FollowUserAdapter2 : a_2<UnFollowUserMutation.Data> {
        val RESPONSE_NAMES = listOf("followUser")

        override fun a(reader: d_2, customScalarAdapters: y_2): UnFollowUserMutation.Data {
            var followUser: UnFollowUserMutation.FollowUser? = null
            loop@ while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    // The nested result goes through FollowUserResultAdapter with the same
                    // wrapping used when writing.
                    0 -> followUser = c_2.a(c_2.b(FollowUserResultAdapter, false)).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // followUser stays null when its key never appears.
            return UnFollowUserMutation.Data(
                    followUser = followUser
            )
        }

        override fun b(writer: e_2, customScalarAdapters: y_2, value: UnFollowUserMutation.Data) {
            writer.V0("followUser")
            c_2.a(c_2.b(FollowUserResultAdapter, false)).b(writer, customScalarAdapters, value.followUser)
        }
    }
