package app.graphql.adapters2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import graphql2.IsUserFollowingQuery

    /**
     * Reads the single isFollowing flag of a user profile.
     */
    object IsFollowingAdapter : a_2<IsUserFollowingQuery.UserProfile> {
        val RESPONSE_NAMES = listOf("isFollowing")

        override fun a(reader: d_2, customScalarAdapters: y_2): IsUserFollowingQuery.UserProfile {
            // Stays null, not false, when the flag is absent, so callers must tell unknown apart
            // from not following.
            var isFollowing: Boolean? = null
            loop@ while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    0 -> isFollowing = c_2.h.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return IsUserFollowingQuery.UserProfile(
                    isFollowing = isFollowing
            )
        }

        override fun b(writer: e_2, customScalarAdapters: y_2, value: IsUserFollowingQuery.UserProfile) {
            // This name must match the string in RESPONSE_NAMES so that both sides agree.
            writer.V0("isFollowing")
            c_2.h.b(writer, customScalarAdapters, value.isFollowing)
        }
    }
