/*
 * Converts a file resource, CourseContentFragment2.CourseContentFile, between JSON and four
 * nullable string fields: id, title, body and url. Both directions use NullableStringAdapter, so a
 * null value round-trips as a JSON null and a missing key yields null. The caller must already be
 * inside the JSON object.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object ResourceAdapter : Adapter<CourseContentFragment2.CourseContentFile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentFile {
        var id:String? = null
        var title:String? = null
        var body:String? = null
        var url:String? = null
        while (true) {
            // Branch numbers are indices into RESPONSE_NAMES. For {"url":"f.pdf","id":"4"} the
            // reader yields 3 and then 0, so url and id are set while title and body stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentFile(
                id = id,
                title = title,
                body = body,
                url = url
        )
    }

    /**
     * The names written here match RESPONSE_NAMES, so fromJson can read back the output of toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentFile) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
    private val RESPONSE_NAMES = listOf("id", "title", "body", "url")
}
