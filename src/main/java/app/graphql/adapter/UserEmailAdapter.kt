/*
 * Converts the user object of the user-creation payload, a __typename plus a nullable email,
 * between JSON and CreateUserMutation.User2. CreateUserPayloadAdapter calls it through
 * obj(false).nullable(), which opens and closes the object around these field loops.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.CreateUserMutation

object UserEmailAdapter: Adapter<CreateUserMutation.User2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.User2 {
        var typename: String? = null
        var email: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // Unlike email, __typename is read with the non-nullable StringAdapter.
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    // __typename must have been read before the loop ends. If the object never
                    // named it, typename!! throws NullPointerException instead of returning a
                    // user.
                    return CreateUserMutation.User2(
                            __typename = typename!!,
                            email = email
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMutation.User2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
    
    val RESPONSE_NAMES = listOf("__typename", "email")
}
