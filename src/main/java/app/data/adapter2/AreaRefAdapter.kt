/*
 * Converts the one-field `{"id": ...}` object found in a course's `areas` list into Area2 and
 * back; CategoryAdapter reaches it through obj(false), which adds the surrounding braces when
 * reading and when writing.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.Project.Area as Area2

object AreaRefAdapter : Adapter<Area2> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id")

    /**
     * Loops on selectName until it returns -1 at the end of the object; an absent or JSON-null id
     * leaves the value null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Area2 {

        var id: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return Area2(id)
                }
            }
        }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Area2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
