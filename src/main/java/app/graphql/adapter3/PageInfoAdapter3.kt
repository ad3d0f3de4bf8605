/*
 * Reads and writes the pagination block of the related-images connection, made of two optional
 * cursors and two required flags. ConnectionAdapter2 calls it through obj(false), which supplies
 * the surrounding object braces. toJson writes the four fields in RESPONSE_NAMES order, so its
 * output can be read back by fromJson.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery.ImagePageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageInfoAdapter3 : Adapter<ImagePageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImagePageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        // The flags are kept as nullable locals only to detect absence: BooleanAdapter yields a
        // non-null value when the field is present, and the !! checks at the end throw
        // NullPointerException if either field never arrived.
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null here is not accepted, because BooleanAdapter, unlike
                // NullableBooleanAdapter, reads a plain boolean.
                2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return ImagePageInfo(
                    endCursor = endCursor,
                    startCursor = startCursor,
                    hasPreviousPage = hasPreviousPage!!,
                    hasNextPage = hasNextPage!!
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImagePageInfo
    ) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
