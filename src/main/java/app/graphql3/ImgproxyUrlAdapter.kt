/*
 * Converts TelvoNiaQuery.Cover to and from JSON using its single key, imgproxyUrl, an array of
 * strings. Reading goes through ListAdapters.fromJson with StringAdapter as the element adapter.
 * Writing goes through SharedHelpers.wrapFlow around that same StringAdapter.
 */
package app.graphql3

import app.course.item.SharedHelpers
import app.course3.TelvoNiaQuery.Cover
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This is TelvoNiaQuery.Cover, a different type from the Cover built by UrlAdapter. Its only
 * key is imgproxyUrl.
 */
object ImgproxyUrlAdapter : Adapter<Cover> {
    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cover {
        // Declared as List<Any?>? to receive the ListAdapters.fromJson result. It stays null when
        // imgproxyUrl is missing and is narrowed to List<String?>? when the Cover is built.
        var imgproxyUrl: List<Any?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> imgproxyUrl = ListAdapters.fromJson(StringAdapter, reader, customScalarAdapters)
                else -> break
            }
        }
        return Cover(
            imgproxyUrl = imgproxyUrl as List<String?>?
        )
    }

    /**
     * Writes only the key and its value. The object braces come from the caller's wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cover) {
        writer.name("imgproxyUrl")
        (SharedHelpers.wrapFlow(StringAdapter)).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
