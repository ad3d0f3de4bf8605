/*
 * Converts the allRelatedImages object, which holds a nodes list, into
 * TopicHasImagesQuery.AllRelatedImages and back. In both directions, each list element goes
 * through IdAdapter wrapped by obj and nullable. ListReading, imported as ListReader, reads the
 * list, and ListWriters, imported as ListWriter, writes it.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.ListReading as ListReader
import app.graphql.util.ListWriters as ListWriter
import app.posts.TopicHasImagesQuery

object NodesAdapter : Adapter<TopicHasImagesQuery.AllRelatedImages> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicHasImagesQuery.AllRelatedImages {
        // Typed with nullable elements while reading because each element adapter is nullable. The
        // cast to List<Node>? on return is unchecked under erasure and leaves the list's contents
        // as they are.
        var nodes: List<TopicHasImagesQuery.Node?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    nodes = ListReader.read(IdAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<TopicHasImagesQuery.Node?>?
                    }

                else  -> {
                    break@loop
                }
            }
        }
        return TopicHasImagesQuery.AllRelatedImages(
            nodes = nodes as List<TopicHasImagesQuery.Node>?

        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicHasImagesQuery.AllRelatedImages) {
        writer.name("nodes")
        ListWriter.adapterFor(IdAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
