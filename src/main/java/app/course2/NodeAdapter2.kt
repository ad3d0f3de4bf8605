/*
 * Converts a DescriptionCourse.Node to and from JSON with two nullable string fields. Reading puts
 * each value in the slot matching its index in FIELD_NAMES and stops on the first unmatched
 * result, so missing fields stay null. Writing reuses one NullableStringAdapter reference, e0, for
 * both fields. It always emits shortDescription and then descriptionHtml, whether null or not.
 */
package app.course2

import app.course2.DescriptionCourse.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter2 : Adapter<Node> {
    val FIELD_NAMES = listOf("shortDescription", "descriptionHtml")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var _v0: String? = null
        var _v1: String? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _v1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Node(shortDescription = _v0, descriptionHtml = _v1)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("shortDescription")
        val e0: NullableAdapter<String> = NullableStringAdapter
        e0.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("descriptionHtml")
        e0.toJson(writer, customScalarAdapters, value.descriptionHtml)
    }

}
