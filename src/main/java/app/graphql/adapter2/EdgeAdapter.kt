package app.graphql.adapter2

import app.courses4.GetFreshCourseDataQuery.Edge
import app.courses4.GetFreshCourseDataQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object EdgeAdapter : Adapter<Edge> {
    /**
     * Single key, so index 0 is "node".
     */
    val RESPONSE_NAMES = listOf(
        "node",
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
    ): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ProductDetailsAdapter never rewinds, so obj(false) suffices. A JSON null node
                // becomes a null Node.
                0 -> node = ProductDetailsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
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
        value: Edge,
    ) {
        // Mirrors the read chain, so a null node is written as JSON null and the round trip stays
        // symmetric.
        writer.name("node")
        ProductDetailsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
