/*
 * Converts the createUser payload between JSON and CreateUserMutation.CreateUser. The nested user
 * object goes through UserEmailAdapter, wrapped by obj(false) and nullable(). The errors list is
 * read by ListAdapters.readList and written by StringAdapter.wrapFlow(). Reading and writing use
 * the same two names, user then errors.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters
import app.graphql.auth.CreateUserMutation

object CreateUserPayloadAdapter: Adapter<CreateUserMutation.CreateUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.CreateUser {
        var user: CreateUserMutation.User2? = null
        var errors: List<String?>? = null
        while (true) {
            // Branches 0 and 1 are positions in RESPONSE_NAMES. When a name appears twice the
            // later value wins, and a missing name leaves its field null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    user = UserEmailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    errors = ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                }

                else -> {
                    return CreateUserMutation.CreateUser(
                            user = user,
                            errors = errors as List<String>?
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMutation.CreateUser) {
        writer.name("user")
        UserEmailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("errors")
        StringAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.errors)
    }
    
    val RESPONSE_NAMES = listOf("user", "errors")
}
