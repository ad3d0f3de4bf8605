package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.GetProjectQuery

object ProjectNodesAdapter : Adapter<GetProjectQuery.Projects> {
    val RESPONSE_NAMES = listOf("nodes")

    /**
     * A missing nodes key leaves nodes null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectQuery.Projects {
        var nodes: List<GetProjectQuery.Node>? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // ProjectAdapter is wrapped with true here and in the writer below. The element cast
            // is unchecked.
            nodes =
                    K.g_2.d(ProjectAdapter.obj(true).nullable(), reader, customScalarAdapters) as List<GetProjectQuery.Node>?
        }
        return GetProjectQuery.Projects(
                nodes = nodes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectQuery.Projects) {
        writer.name("nodes")
        Gh.b_2.e(ProjectAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
