/*
 * Reads and writes the Data of TelvoNiaQuery, which holds only miveRoProjects. Data passes that
 * object to EdgesAdapter, which hands each edge to NodeAdapter, which uses CourseAdapter3 for the
 * node.
 */
package app.graphql3

import app.course3.TelvoNiaQuery.MiveRoProjects
import app.course3.TelvoNiaQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level Data for TelvoNiaQuery. miveRoProjects is read through EdgesAdapter and
 * stays null when it is missing.
 */
object LandingProjectsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("miveRoProjects")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var miveRoProjects: MiveRoProjects? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With obj(false), EdgesAdapter reads the nested object straight from the stream
                // without buffering it first. nullable() turns a JSON null into a null
                // MiveRoProjects.
                0 -> miveRoProjects = EdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            miveRoProjects = miveRoProjects
        )
    }

    /**
     * Always writes miveRoProjects, as JSON null when the value holds none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("miveRoProjects")
        (EdgesAdapter.obj(false).nullable()).toJson(
            writer, customScalarAdapters, value.miveRoProjects)
    }
}
