/*
 * Top-level data adapter for CreatePostMutation: it reads or writes the single createPost field
 * and delegates the payload object to PostPayloadAdapter, which in turn handles the created post
 * and its error strings.
 */
package app.graphql.adapter3

import app.posts.CreatePostMutation.CreatePost
import app.posts.CreatePostMutation.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CreatePostDataAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("createPost")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var createPost: CreatePost? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The obj(false) wrapper opens and closes the payload object around
                // PostPayloadAdapter, and nullable() turns a JSON null into a null createPost,
                // which is also what an absent field yields.
                0 -> createPost =
                    PostPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return Data(
                    createPost = createPost
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("createPost")
        PostPayloadAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.createPost
        )
    }
}
