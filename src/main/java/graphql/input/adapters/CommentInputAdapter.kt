/*
 * Writes a CommentArgument as the fields of a GraphQL input object and never reads one. It emits
 * no braces itself, so the caller must already have opened the enclosing object.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CommentArgument

object CommentInputAdapter : Adapter<CommentArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CommentArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentArgument,
    ) {
        // Both keys are always written, in this order, through non-null adapters, so neither field
        // can be left out of the request.
        writer.name("commentableId")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentableId)
        writer.name("body")
        StringAdapter.toJson(writer, customScalarAdapters, value.body)
    }
}
