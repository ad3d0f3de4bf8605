package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.ResetPasswordMutation

/**
 * Every token field is optional: a response carrying only token yields tokenType, expiresIn,
 * refreshToken and createdAt as null, so callers must handle each missing value.
 */
object AuthTokenAdapter: a_2<ResetPasswordMutation.AccessToken> {
    override fun a(reader: d_2, customScalarAdapters: y_2): ResetPasswordMutation.AccessToken {
        var token: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var createdAt: Int? = null
        while (true) {
            // A field repeated in the response keeps its last value; only else ends the loop.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    token = c_2.e.a(reader, customScalarAdapters)
                }

                1 -> {
                    tokenType = c_2.e.a(reader, customScalarAdapters)
                }

                2 -> {
                    expiresIn = c_2.g.a(reader, customScalarAdapters)
                }

                3 -> {
                    refreshToken = c_2.e.a(reader, customScalarAdapters)
                }

                4 -> {
                    createdAt = c_2.g.a(reader, customScalarAdapters)
                }

                else -> {
                    return ResetPasswordMutation.AccessToken(
                            token = token,
                            tokenType = tokenType,
                            expiresIn = expiresIn,
                            refreshToken = refreshToken,
                            createdAt = createdAt
                    )
                }
            }
        }
    }

    /**
     * Emits fields in RESPONSE_NAMES order, with no check for null values.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: ResetPasswordMutation.AccessToken) {
        writer.V0("token")
        c_2.e.b(writer, customScalarAdapters, value.token)
        writer.V0("tokenType")
        c_2.e.b(writer, customScalarAdapters, value.tokenType)
        writer.V0("expiresIn")
        c_2.g.b(writer, customScalarAdapters, value.expiresIn)
        writer.V0("refreshToken")
        c_2.e.b(writer, customScalarAdapters, value.refreshToken)
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt)
    }
    
    /**
     * Five positions map to branches 0 to 4 in a(); inserting a name mid-list shifts every later
     * field into the wrong variable.
     */
    val RESPONSE_NAMES = listOf("token", "tokenType", "expiresIn", "refreshToken", "createdAt")
}
