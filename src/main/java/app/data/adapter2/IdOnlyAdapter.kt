/*
 * Maps an id-only object to ProjectContent.MainCategory, imported here under the alias IdOnly, and
 * back; it mirrors CategoryRefAdapter, which targets Project.MainCategory instead.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.MainCategory as IdOnly

object IdOnlyAdapter : Adapter<IdOnly> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id")

    /**
     * Returns as soon as selectName reports no further keys; a missing id yields IdOnly(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdOnly {

        var id: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return IdOnly(id)
                }
            }
        }

    }

    /**
     * Writes the id key even when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdOnly) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
