package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.reading.ListReader
import app.graphql.writing.ListWriter
import app.posts.TopicHasImagesQuery

/**
 * AllRelatedImages has a single "nodes" list, and each element is parsed by IdAdapter.
 */
object NodesAdapter : a_2<TopicHasImagesQuery.AllRelatedImages> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicHasImagesQuery.AllRelatedImages {
        var nodes: List<TopicHasImagesQuery.Node?>? = null
        // Branch numbers are positions in RESPONSE_NAMES. Any other result ends the loop, and if
        // "nodes" never appears the list stays null.
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    nodes = ListReader.read(c_2.a(c_2.b(IdAdapter, false)), reader, customScalarAdapters) as List<TopicHasImagesQuery.Node?>?
                    }

                else  -> {
                    break@loop
                }
            }
        }
        return TopicHasImagesQuery.AllRelatedImages(
            nodes = nodes

        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicHasImagesQuery.AllRelatedImages) {
        writer.V0("nodes")
        ListWriter.adapterFor(c_2.a(c_2.b(IdAdapter, false))).b(writer, customScalarAdapters, value.nodes)
    }
}
