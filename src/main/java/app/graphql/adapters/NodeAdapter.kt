/*
 * Converts one edge of the courses list to and from JSON; its single node field is a nullable
 * object handled by NodeCertificateAdapter, so a null node in the response becomes a null node
 * property rather than an error.
 */
package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodeAdapter : Adapter<GetCoursesWithCertificatesQuery.Edge> {

    private val NODE_KEYS = listOf(
        "node"
    )

    /**
     * The loop reads node when selectName returns 0 and ends on any other value, returning an Edge
     * whose node is null if the key was absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesWithCertificatesQuery.Edge {
        var node: GetCoursesWithCertificatesQuery.Node? = null
        while (true) {
            when (reader.selectName(NODE_KEYS)) {
                0 -> node = NodeCertificateAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesWithCertificatesQuery.Edge) {
        writer.name("node")
        NodeCertificateAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
