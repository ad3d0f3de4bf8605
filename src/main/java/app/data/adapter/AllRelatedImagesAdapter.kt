package app.data.adapter

import helpers.ListAdapters
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.DeeplinkCallback

object AllRelatedImagesAdapter : a_2<TopicFullData.AllRelatedImages> {
    private val RESPONSE_NAMES = listOf("nodes")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicFullData.AllRelatedImages {
        var nodes: List<TopicFullData.Node?>? = null
        // Only index 0 ("nodes") continues the loop, and any other result ends reading. If nodes
        // never appears the result holds null. A repeated nodes keeps the last list.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            nodes = ListAdapters.readList(
                c_2.a(c_2.b(IdOnlyAdapter, false)),
                reader,
                customScalarAdapters
            )
        }
        return TopicFullData.AllRelatedImages(nodes)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicFullData.AllRelatedImages
    ) {
        writer.V0("nodes")
        DeeplinkCallback.wrap(c_2.a(c_2.b(IdOnlyAdapter, false)))
            .b(writer, customScalarAdapters, value.nodes)
    }
}
