/*
 * Reads and writes a CourseChild.Cover, whose only key is an imgproxyUrl list of untyped JSON
 * elements.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CoverAdapter2 : Adapter<CourseChild.Cover> {
    private val FIELD_NAMES = listOf("imgproxyUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.Cover {
        var imgproxyUrl: List<Any>? = null
        // Reading continues only while selectName matches imgproxyUrl; any other result ends it,
        // and a repeated key keeps the later list.
        while (reader.selectName(FIELD_NAMES) == 0) {
            imgproxyUrl = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        }
        // The cast checks only that the value is a list or null, so a non-string element from
        // AnyAdapter fails only where it is used as a String.
        return CourseChild.Cover(imgproxyUrl as List<String>?)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.Cover,
    ) {
        writer.name("imgproxyUrl")
        AnyAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
