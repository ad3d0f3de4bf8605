package app.graphql.adapters2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import graphql2.UnFollowUserMutation

    /**
     * Error payload of UnFollowUserMutation: an optional numeric code and an optional description.
     */
    object ErrorAdapter : a_2<UnFollowUserMutation.Error> {
        val RESPONSE_NAMES = listOf("code", "description")

        override fun a(reader: d_2, customScalarAdapters: y_2): UnFollowUserMutation.Error {
            // Both fields default to null, so an error with only a description, or only a code, is
            // accepted.
            var code: Int? = null
            var description: String? = null
            loop@ while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    0 -> code = c_2.g.a(reader, customScalarAdapters)
                    1 -> description = c_2.e.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UnFollowUserMutation.Error(
                    code = code,
                    description = description
            )
        }

        override fun b(writer: e_2, customScalarAdapters: y_2, value: UnFollowUserMutation.Error) {
            // Both keys are written in a fixed order, code then description, whatever the read
            // order.
            writer.V0("code")
            c_2.g.b(writer, customScalarAdapters, value.code)
            writer.V0("description")
            c_2.e.b(writer, customScalarAdapters, value.description)
        }
    }
