/*
 * Converts GetPackCoursesQuery.Cover to and from JSON using one key, url, an array of strings. The
 * array is read through ListAdapters.fromJson with StringAdapter and written through
 * SharedHelpers.wrapFlow around StringAdapter. CourseAdapter2 uses this object for a course's
 * cover.
 */
package app.graphql3

import app.course.item.SharedHelpers
import app.course3.GetPackCoursesQuery.Cover
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter : Adapter<Cover> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cover {
        // Stays null if url is missing. It is narrowed to List<String?>? when the Cover is built.
        var url: List<Any?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = ListAdapters.fromJson(StringAdapter, reader, customScalarAdapters)
                else -> break
            }
        }
        return Cover(
            url = url as List<String?>?
        )
    }

    /**
     * Writes only the url key and its value. The object braces come from the caller's obj(false)
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cover) {
        writer.name("url")
        (SharedHelpers.wrapFlow(StringAdapter)).toJson(writer, customScalarAdapters, value.url)
    }
}
