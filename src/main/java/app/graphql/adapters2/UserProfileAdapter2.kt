package app.graphql.adapters2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import graphql2.IsUserFollowingQuery

    /**
     * Top-level data for IsUserFollowingQuery, holding one optional userProfile.
     */
    object UserProfileAdapter2 : a_2<IsUserFollowingQuery.Data> {
        val RESPONSE_NAMES = listOf("userProfile")

        override fun a(reader: d_2, customScalarAdapters: y_2): IsUserFollowingQuery.Data {
            var userProfile: IsUserFollowingQuery.UserProfile? = null
            loop@ while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    // The profile goes through IsFollowingAdapter with the same wrapping the write
                    // side uses, so both directions treat it alike.
                    0 -> userProfile = c_2.a(c_2.b(IsFollowingAdapter, false)).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing userProfile stays null here rather than failing, unlike pageInfo in
            // ConnectionAdapter.
            return IsUserFollowingQuery.Data(
                    userProfile = userProfile
            )
        }

        override fun b(writer: e_2, customScalarAdapters: y_2, value: IsUserFollowingQuery.Data) {
            writer.V0("userProfile")
            c_2.a(c_2.b(IsFollowingAdapter, false)).b(writer, customScalarAdapters, value.userProfile)
        }
    }
