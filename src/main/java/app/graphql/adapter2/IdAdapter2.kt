/*
 * Converts one hidden-course node, which holds only an id, to and from JSON. IdNodesAdapter uses
 * it as the element adapter for its nodes list in both directions.
 */
package app.graphql.adapter2

import app.courses4.DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter2 : Adapter<DirectoryHiddenCoursesNode> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectoryHiddenCoursesNode {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The id is read with NullableStringAdapter, so a JSON null gives a null id rather
                // than an error; toJson likewise writes null when id is null.
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DirectoryHiddenCoursesNode(id = id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectoryHiddenCoursesNode) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
