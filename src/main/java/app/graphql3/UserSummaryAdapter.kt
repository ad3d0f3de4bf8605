/*
 * Converts ReviewsQuery.User2, made of a name, an id and two avatar lists, to and from JSON inside
 * an object the caller has already opened. Strings use NullableStringAdapter. Lists are read
 * through readList with AnyAdapter and written through AnyAdapter.wrapFlow(). fromJson keeps
 * values in locals until a selectName result outside 0..3 ends the loop, then constructs User2.
 */
package app.graphql3

import app.course3.ReviewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters.readList

object UserSummaryAdapter : Adapter<ReviewsQuery.User2> {

    /**
     * A name's index in this list is its branch number in fromJson and also its place in the order
     * toJson writes.
     */
    val RESPONSE_NAMES = listOf("fullNameOrPermalink",
        "avatarUrl", "avatarImgproxyUrl", "id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ReviewsQuery.User2 {
        var fullNameOrPermalink: String? = null
        var avatarUrl: List<Any>? = null
        var avatarImgproxyUrl: List<Any>? = null
        var id: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullNameOrPermalink =
                    NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                1 -> avatarUrl = readList(AnyAdapter, reader,
                    customScalarAdapters)
                2 -> avatarImgproxyUrl = readList(AnyAdapter,
                    reader, customScalarAdapters)
                3 -> id = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // Here the lists are cast to List<String?>?, which allows null elements. Like any generic
        // cast it is unchecked at runtime, so neither element type nor nullability is verified.
        return ReviewsQuery.User2(fullNameOrPermalink, avatarUrl as List<String?>?,
            avatarImgproxyUrl as List<String?>?, id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ReviewsQuery.User2) {
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.fullNameOrPermalink)
        
        writer.name("avatarUrl")
        AnyAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.avatarUrl)
        
        writer.name("avatarImgproxyUrl")
        AnyAdapter.wrapFlow().toJson(writer, customScalarAdapters,
            value.avatarImgproxyUrl)
        
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
