/*
 * Reads and writes the post object returned by CreatePostMutation, which here holds only an
 * optional id. PostPayloadAdapter wraps it in obj(false).nullable(), so object braces and a JSON
 * null are handled outside this code.
 */
package app.graphql.adapter3

import app.posts.CreatePostMutation.Post as Post2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PostIdAdapter : Adapter<Post2> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Post2 {
        var id: String? = null

        // A response object without an id still produces a Post2, with id set to null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return Post2(
                    id = id
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Post2
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
