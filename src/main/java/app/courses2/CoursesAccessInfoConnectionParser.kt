package app.courses2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

object CoursesAccessInfoConnectionParser : Adapter<CoursesAccessInfoConnection> {
    private val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesAccessInfoConnection {
        var nodes: List<CoursesAccessInfoConnection.Node>? = null
        while (true) {
            // Index 0 matches "nodes"; any other result from I0 ends the loop and returns the
            // connection, with nodes null if never seen.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = NodeAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters) as List<CoursesAccessInfoConnection.Node>?
                else -> return CoursesAccessInfoConnection(nodes)
            }
        }
    }
}
