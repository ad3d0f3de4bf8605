/*
 * Converts the top-level data of the user-creation mutation, CreateUserMutation.Data. Its one
 * field, createUser, is read and written through CreateUserPayloadAdapter. The obj(false) wrapper
 * opens and closes that nested object, and nullable() maps a JSON null to a null createUser.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.auth.CreateUserMutation

object CreateUserDataAdapter: Adapter<CreateUserMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.Data {
        var createUser: CreateUserMutation.CreateUser? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    createUser = CreateUserPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    return CreateUserMutation.Data(
                            createUser = createUser
                    )
                }
            }
        }
    }

    /**
     * Writes the createUser name and its value without opening an object itself, so the caller
     * must already be inside one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMutation.Data) {
        writer.name("createUser")
        CreateUserPayloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.createUser)
    }
    
    val RESPONSE_NAMES = listOf("createUser")
}
