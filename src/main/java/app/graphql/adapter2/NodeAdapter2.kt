/*
 * Maps one edge of the user-task query to and from GetUserTaskQuery.Edge by delegating its single
 * node field to ContentNodeAdapter through obj(false).nullable(). The value read is cast to
 * Node_ContentItem. The same adapter chain writes it back, so a null or absent node reads as null
 * and is written as "node": null.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetUserTaskQuery
import com.apollographql.apollo3.api.Adapter
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader

object NodeAdapter2 : Adapter<GetUserTaskQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.Edge {
        // Stays null if the JSON object has no node key.
        var node: GetUserTaskQuery.Node_ContentItem? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = ContentNodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetUserTaskQuery.Node_ContentItem?
                else -> break@loop
            }
        }

        return GetUserTaskQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.Edge) {
        writer.name("node")
        ContentNodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
