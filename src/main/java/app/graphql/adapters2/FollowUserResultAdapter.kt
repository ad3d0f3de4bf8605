package app.graphql.adapters2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import graphql2.UnFollowUserMutation

    /**
     * Result of the follow call: a success flag plus an optional nested error.
     */
    object FollowUserResultAdapter : a_2<UnFollowUserMutation.FollowUser> {
        val RESPONSE_NAMES = listOf("success", "error")

        override fun a(reader: d_2, customScalarAdapters: y_2): UnFollowUserMutation.FollowUser {
            // Nothing here checks that success and error agree. Both may be null, or both may be
            // set.
            var success: Boolean? = null
            var error: UnFollowUserMutation.Error? = null
            loop@ while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    0 -> success = c_2.h.a(reader, customScalarAdapters)
                    // Error objects are decoded by ErrorAdapter through the same wrapping used on
                    // the write side.
                    1 -> error = c_2.a(c_2.b(ErrorAdapter, false)).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UnFollowUserMutation.FollowUser(
                    success = success,
                    error = error
            )
        }

        override fun b(writer: e_2, customScalarAdapters: y_2, value: UnFollowUserMutation.FollowUser) {
            writer.V0("success")
            c_2.h.b(writer, customScalarAdapters, value.success)
            writer.V0("error")
            c_2.a(c_2.b(ErrorAdapter, false)).b(writer, customScalarAdapters, value.error)
        }
    }
