/*
 * Converts the nodes list between JSON and CoursesAccessInfoConnection by wrapping NodeAdapter in
 * the library's list, nullable and buffered object adapters. Reading loops over the object's
 * names, and writing emits the single nodes field.
 */
package app.courses2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CoursesAccessInfoConnectionParser : Adapter<CoursesAccessInfoConnection> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesAccessInfoConnection {
        var nodes: List<CoursesAccessInfoConnection.Node>? = null
        while (true) {
            // selectName skips names outside RESPONSE_NAMES and returns -1 at the object's end,
            // which ends the loop; a missing nodes field leaves nodes null.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element so that NodeAdapter can rewind it, and a JSON
                // null for the whole list leaves nodes null.
                0 -> nodes = NodeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CoursesAccessInfoConnection.Node>?
                else -> return CoursesAccessInfoConnection(nodes)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesAccessInfoConnection) {
        writer.name("nodes")
        NodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    /** Reads the connection from [reader], under the name the query adapters call. */
    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesAccessInfoConnection =
        fromJson(reader, customScalarAdapters)
}
