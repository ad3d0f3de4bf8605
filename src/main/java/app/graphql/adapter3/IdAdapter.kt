/*
 * Converts one node object of TopicHasImagesQuery, which carries only id, to
 * TopicHasImagesQuery.Node and back; NodesAdapter uses it for each list element. Reading stops at
 * the first selectName result other than 0, so an object without id gives a Node whose id is null.
 * Writing always emits the id name, with a JSON null when id is null.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicHasImagesQuery

object IdAdapter : Adapter<TopicHasImagesQuery.Node>  {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicHasImagesQuery.Node {
        var id : String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break@loop

            }
        }
        return TopicHasImagesQuery.Node(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicHasImagesQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
