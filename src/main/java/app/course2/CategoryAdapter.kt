/*
 * Maps a Software2 to and from a JSON object with optional icon and name fields. Reading matches
 * fields by their index in FIELD_NAMES, so the order of fields in the input does not matter and
 * absent fields stay null. The icon is handed to ThumbnailAdapter. Writing always emits both keys,
 * icon then name, and writes null for any missing value.
 */
package app.course2

import app.course2.AdditionalInfoCourse.Icon2
import app.course2.AdditionalInfoCourse.Software2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CategoryAdapter : Adapter<Software2> {
    val FIELD_NAMES = listOf("icon", "name")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): Software2 {
        var _v0: Icon2? = null
        var _v1: String? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(false) makes ThumbnailAdapter consume the nested object's braces, and
                // nullable() lets a JSON null yield a null Icon2.
                0 -> _v0 = ThumbnailAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as Icon2?
                1 -> _v1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Software2(icon = _v0, name = _v1)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Software2
    ) {
        writer.name("icon")
        ThumbnailAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.icon)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
