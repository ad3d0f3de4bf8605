/*
 * Reads and writes the object that holds a nullable list of related-image nodes under the single
 * JSON name "nodes". Reading and writing use different list helpers, ListAdapters.readList and
 * DeeplinkCallback.wrap, and both are given the same IdOnlyAdapter.obj(false).nullable() element
 * adapter.
 */
package app.data.adapter

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.DeeplinkCallback

object AllRelatedImagesAdapter : Adapter<TopicFullData.AllRelatedImages> {
    private val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicFullData.AllRelatedImages {
        var nodes: List<TopicFullData.Node?>? = null
        // The loop runs only while selectName reports index 0. If "nodes" is absent, nodes stays
        // null, and a repeated "nodes" keeps the last list read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            nodes = ListAdapters.readList(
                IdOnlyAdapter.obj(false).nullable(),
                reader,
                customScalarAdapters
            )
        }
        return TopicFullData.AllRelatedImages(nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicFullData.AllRelatedImages
    ) {
        writer.name("nodes")
        DeeplinkCallback.wrap(IdOnlyAdapter.obj(false).nullable())
            .toJson(writer, customScalarAdapters, value.nodes)
    }
}
