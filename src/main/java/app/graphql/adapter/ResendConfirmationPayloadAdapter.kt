/*
 * Converts the resendConfirmationInstructions payload between JSON and
 * ResendEmailMutation.ResendConfirmationInstructions. The user object is delegated to
 * ResendConfirmationUserAdapter through obj(false), which opens and closes the nested object, and
 * nullable(), which accepts a JSON null. The errors list comes in through ListAdapters.readList
 * and goes out through StringAdapter.wrapFlow().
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
import app.graphql.auth.ResendEmailMutation

object ResendConfirmationPayloadAdapter: Adapter<ResendEmailMutation.ResendConfirmationInstructions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailMutation.ResendConfirmationInstructions {
        var user: ResendEmailMutation.ResendConfirmationUser? = null
        var errors: List<String?>? = null
        while (true) {
            // Index 0 is user and 1 is errors, matching RESPONSE_NAMES. A response holding only
            // errors gives a result whose user is null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    user = ResendConfirmationUserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    errors = ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                }

                else -> {
                    return ResendEmailMutation.ResendConfirmationInstructions(
                            user = user,
                            errors = errors as List<String>?
                    )
                }
            }
        }
    }

    /**
     * Writes user before errors, the same order RESPONSE_NAMES lists. A null user is written
     * through nullable() as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailMutation.ResendConfirmationInstructions) {
        writer.name("user")
        ResendConfirmationUserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("errors")
        StringAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.errors)
    }
    
    val RESPONSE_NAMES = listOf("user", "errors")
}
