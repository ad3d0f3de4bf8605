/*
 * Reads and writes an object that carries only a nullable id, for TopicFullData.Node, and leaves
 * the surrounding braces to whoever wraps it.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.TopicFullData.Node as IdRef

object IdOnlyAdapter : Adapter<IdRef> {
    @JvmField
    val FIELD_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdRef {
        var id: String? = null

        // Any selectName result other than 0 ends the loop. An object without "id" yields
        // IdRef(null), and a repeated "id" keeps the last value read.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return IdRef(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdRef) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
