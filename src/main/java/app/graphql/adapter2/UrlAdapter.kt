/*
 * Reads and writes the courseFile object of the resource query, which holds only a url string, as
 * GetResourceQuery.CourseFile. CourseFileAdapter wraps it with obj(false).nullable(), which
 * supplies the braces around it.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetResourceQuery
import com.apollographql.apollo3.api.Adapter
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader

object UrlAdapter : Adapter<GetResourceQuery.CourseFile> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetResourceQuery.CourseFile {
        // {} and {"url":null} both produce CourseFile(url = null), and toJson then writes "url":
        // null.
        var url: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetResourceQuery.CourseFile(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetResourceQuery.CourseFile) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
