/*
 * Converts the mutation's error object, an integer code plus a description string, to and from
 * CreateCommentOnProjectMutation.Error. SaveCommentResultAdapter calls it through
 * obj().nullable(), so this adapter sees only the object's contents and never a JSON null for the
 * whole error.
 */
package app.comments.adapters

import app.comment.CreateCommentOnProjectMutation.Error as CreateCommentOnProjectError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorAdapter : Adapter<CreateCommentOnProjectError> {
    val RESPONSE_NAMES = listOf("code", "description")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentOnProjectError {
        // Both fields may stay null, so a response with only "description" gives an Error whose
        // code is null.
        var code: Int? = null
        var description: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CreateCommentOnProjectError(
            code = code,
            description = description
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentOnProjectError) {
        // The code is written before the description, matching RESPONSE_NAMES, and nulls are
        // written explicitly.
        writer.name("code")
        NullableIntAdapter.toJson(
            value = value.code,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("description")
        NullableStringAdapter.toJson(
            value = value.description,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
