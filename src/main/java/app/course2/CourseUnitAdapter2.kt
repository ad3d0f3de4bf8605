/*
 * Maps a course unit inside a progress sync item, ProgressSyncItem.CourseUnit, to and from JSON
 * with id, title and position. fromJson fills locals by the index that selectName returns, then
 * builds the unit once no more names match. toJson writes the three names in the same order as
 * RESPONSE_NAMES. Neither method begins or ends the enclosing object.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object CourseUnitAdapter2 : Adapter<ProgressSyncItem.CourseUnit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem.CourseUnit {
        var id:String? = null
        var title:String? = null
        var position:Int? = null
        while (true) {
            // Reads go through the non-null String and Int adapters, while toJson writes with the
            // nullable ones. A unit whose fields are null can therefore be written out, but those
            // values are expected to be non-null when read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgressSyncItem.CourseUnit(
                id = id,
                title = title,
                position = position
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSyncItem.CourseUnit) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("position")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
    private val RESPONSE_NAMES = listOf("id", "title", "position")
}
