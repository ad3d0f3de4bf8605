/*
 * Converts the s3Image object of an image node, which carries a single optional string, s400x400;
 * PostAdapter4 wraps this adapter in obj(false).nullable() for both reading and writing.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery.S3Image
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ImageS400Adapter : Adapter<S3Image> {
    val RESPONSE_NAMES = listOf("s400x400")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): S3Image {
        var s400x400: String? = null

        // Loops until selectName returns something other than 0; a missing field leaves s400x400
        // null rather than failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> s400x400 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return S3Image(
                    s400x400 = s400x400
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: S3Image
    ) {
        writer.name("s400x400")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s400x400)
    }
}
