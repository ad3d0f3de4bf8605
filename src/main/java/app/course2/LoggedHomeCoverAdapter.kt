/*
 * Reads and writes a FullCourseContent.LoggedHomeCover, whose only key is an imgproxyUrl list of
 * untyped JSON elements.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object LoggedHomeCoverAdapter : Adapter<FullCourseContent.LoggedHomeCover> {
    private val FIELD_NAMES: List<String> = listOf("imgproxyUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FullCourseContent.LoggedHomeCover {
        var imgproxyUrl: List<Any>? = null
        // Only the imgproxyUrl key keeps the loop going; any other selectName result ends reading,
        // and a repeated key overwrites the earlier list.
        while (reader.selectName(FIELD_NAMES) == 0) {
            imgproxyUrl = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        }
        // The cast checks the list but not its elements, so a non-string element read by
        // AnyAdapter fails only where it is used as a String.
        return FullCourseContent.LoggedHomeCover(imgproxyUrl as List<String>?)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullCourseContent.LoggedHomeCover,
    ) {
        // A null list is written as JSON null; otherwise each element is written back as the value
        // it holds.
        writer.name("imgproxyUrl")
        AnyAdapter.list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.imgproxyUrl
        )
    }
}
