/*
 * Converts one image node of GetPostImageQuery: id and HTML content as optional strings, plus an
 * optional author object and an optional s3Image object. The nested objects go through
 * AuthorAdapter and ImageS400Adapter, each wrapped in obj(false) for the braces and in nullable()
 * so a JSON null becomes a null property. ConnectionAdapter2 uses this adapter for every element
 * of its nodes list.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery.ImageUser
import app.posts.GetPostImageQuery.Node
import app.posts.GetPostImageQuery.S3Image
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object PostAdapter4 : Adapter<Node> {
    val RESPONSE_NAMES = listOf("id", "htmlContent", "user", "s3Image")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Node {
        var id: String? = null
        var htmlContent: String? = null
        var user: ImageUser? = null
        var s3Image: S3Image? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // With obj(false), the wrapper reads the nested object straight from the stream
                // without buffering it, and AuthorAdapter only ever sees the inside of the user
                // object.
                2 -> user = AuthorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> s3Image = ImageS400Adapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return Node(
                    id = id,
                    htmlContent = htmlContent,
                    user = user,
                    s3Image = s3Image
                )
            }
        }
    }

    /**
     * Writes the same four names that fromJson reads, each with the same wrapper as on the read
     * side, so a null user or s3Image is written as a JSON null rather than dropped.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("htmlContent")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
        writer.name("user")
        AuthorAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.user
        )
        writer.name("s3Image")
        ImageS400Adapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.s3Image
        )
    }
}
