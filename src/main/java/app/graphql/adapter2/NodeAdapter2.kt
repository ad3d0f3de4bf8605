package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetUserTaskQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.Collections2
import app.graphql.runtime.JsonReader2

/**
 * An Edge has one node, parsed by ContentNodeAdapter.
 */
object NodeAdapter2 : Adapter2<GetUserTaskQuery.Edge> {
    val RESPONSE_NAMES = Collections2.listOf("node")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: y_2): GetUserTaskQuery.Edge {
        var node: GetUserTaskQuery.Node? = null

        // Only index 0 is handled; node stays null when the key is absent.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = c_2.a(c_2.b(ContentNodeAdapter, false)).fromJson(reader, customScalarAdapters) as GetUserTaskQuery.Node?
                else -> break@loop
            }
        }

        return GetUserTaskQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: y_2, value: GetUserTaskQuery.Edge) {
        writer.V0("node")
        c_2.a(c_2.b(ContentNodeAdapter, false)).toJson(writer, customScalarAdapters, value.node)
    }
}
