package app.graphql.adapter2

import app.courses4.GetNoSelvoLiaInfoQuery
import app.courses4.GetNoSelvoLiaInfoQuery.Courses
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object NodeListAdapter : Adapter<Courses> {
    /**
     * Single key, so index 0 is "nodes".
     */
    val RESPONSE_NAMES = listOf(
        "nodes",
    )

    /**
     * Deserializes nullable fields from a JSON reader.
     *
     * @param reader the JSON reader that will deliver data in sequence.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @return an instance of T from a data reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Courses {
        // Null when "nodes" is absent. Individual entries may also be null.
        var nodes: List<GetNoSelvoLiaInfoQuery.Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element before ProgramAdapter reads it, and nullable()
                // turns a JSON null entry into a null Node.
                0 -> nodes = ListAdapters.readList(ProgramAdapter.obj(true).nullable(), reader, customScalarAdapters)
                else -> break
            }
        }
        return Courses(
            nodes = nodes?.filterNotNull()
        )
    }

    /**
     * Serializes the value to a JSON writer.
     *
     * @param writer the JSON writer to serialize to.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @param value the value to serialize.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Courses,
    ) {
        // Writes only the "nodes" field. The enclosing object comes from the caller's obj()
        // wrapper.
        writer.name("nodes")
        DeeplinkCallback.wrap(ProgramAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
