/*
 * LandingProjectsAdapter calls this object for miveRoProjects, and this object passes each list
 * element on to NodeAdapter, which uses CourseAdapter3 for the node itself. Both directions handle
 * only the edges key.
 */
package app.graphql3

import app.course3.TelvoNiaQuery.MiveRoProjects
import app.course3.TelvoNiaQuery.Edge
import app.adapters.ListAdapters
import app.graphql.util.ListWriters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads MiveRoProjects as a list of edges. Each element may be null and is decoded by
 * NodeAdapter.
 */
object EdgesAdapter : Adapter<MiveRoProjects> {
    /**
     * There is only one name, so selectName yields 0 for edges, and any other result ends the
     * loop.
     */
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MiveRoProjects {
        var edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The element adapter is wrapped in nullable(), so a null entry in the edges array
                // is accepted as a null element.
                0 -> edges = ListAdapters.fromJson(NodeAdapter.obj(false).nullable(), reader, customScalarAdapters)
                else -> break
            }
        }
        return MiveRoProjects(
            edges = edges as List<app.course3.TelvoNiaQuery.Edge>?
        )
    }

    /**
     * Writes the edges key through ListWriters.of, using the same nullable NodeAdapter element
     * adapter that fromJson reads with.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MiveRoProjects) {
        writer.name("edges")
        ListWriters.of(NodeAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    }
}
