/*
 * Converts the access-token object in the password-reset mutation's response between JSON and
 * ResetPasswordMutation.AccessToken. Both methods work only on the object's fields.
 * ChangePasswordPayloadAdapter wraps this adapter with obj(false).nullable(): obj(false) opens and
 * closes the JSON object, and nullable() turns a JSON null into a null token. All five fields are
 * nullable, so a field the response leaves out stays null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.ResetPasswordMutation

object AuthTokenAdapter: Adapter<ResetPasswordMutation.AccessToken> {
    /**
     * Reads one field per pass until selectName stops matching RESPONSE_NAMES. A repeated name
     * overwrites the earlier value. For example, an object holding only expiresIn 7200 yields a
     * token with expiresIn = 7200 and every other field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.AccessToken {
        var token: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var createdAt: Int? = null
        while (true) {
            // The branch numbers are positions in RESPONSE_NAMES. If that list is reordered
            // without renumbering these branches, values land in the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    tokenType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    expiresIn = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    refreshToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
     * Writes all five names in a fixed order, null values included, as fields of an object the
     * wrapping adapter has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.AccessToken) {
        writer.name("token")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("tokenType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
        writer.name("expiresIn")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiresIn)
        writer.name("refreshToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
    
    val RESPONSE_NAMES = listOf("token", "tokenType", "expiresIn", "refreshToken", "createdAt")
}
