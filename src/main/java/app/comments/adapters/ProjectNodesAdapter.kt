/*
 * Converts GetProjectQuery.Projects, an object holding a nodes array of project nodes, with each
 * element going through ProjectAdapter.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.GetProjectQuery
import com.apollographql.apollo3.api.list

object ProjectNodesAdapter : Adapter<GetProjectQuery.Projects> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectQuery.Projects {
        var nodes: List<GetProjectQuery.Node>? = null

        // Unknown names are skipped until selectName returns -1, and a missing nodes field leaves
        // nodes null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers each element so that ProjectAdapter can rewind it and read it
            // twice.
            nodes =
                    ProjectAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetProjectQuery.Node>?
        }
        return GetProjectQuery.Projects(
                nodes = nodes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectQuery.Projects) {
        writer.name("nodes")
        // Uses the same chain as fromJson, so each node is written as its own object inside the
        // array.
        ProjectAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
}
