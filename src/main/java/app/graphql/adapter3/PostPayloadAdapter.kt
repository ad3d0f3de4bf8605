/*
 * Converts the createPost payload of CreatePostMutation: an optional post object read through
 * PostIdAdapter and an optional list of error strings. CreatePostDataAdapter reaches it through
 * obj(false).nullable(), and both fields are written back in the order they are listed in
 * RESPONSE_NAMES.
 */
package app.graphql.adapter3

import app.posts.CreatePostMutation.CreatePost
import app.posts.CreatePostMutation.Post as Post2
import app.adapters.ListReading
import listwriting.ListWriting
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object PostPayloadAdapter : Adapter<CreatePost> {
    val RESPONSE_NAMES = listOf("post", "errors")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreatePost {
        var post: Post2? = null
        var errors: List<String?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> post = PostIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Each element is read with StringAdapter, the non-nullable string adapter, while
                // the list itself may be absent; the cast in the result narrows only the static
                // type and inspects no element.
                1 -> errors = ListReading.readNullableList(StringAdapter, reader, customScalarAdapters)
                else -> return CreatePost(
                    post = post,
                    errors = errors as List<String>?
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreatePost
    ) {
        writer.name("post")
        PostIdAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.post
        )
        writer.name("errors")
        ListWriting.nullableListOf(StringAdapter).toJson(writer, customScalarAdapters, value.errors)
    }
}
