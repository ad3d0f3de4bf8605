/*
 * Maps the allRelatedImages connection of GetPostImageQuery, made of a required page-info object
 * plus an optional list of image nodes. Nested objects are delegated to PageInfoAdapter3 and
 * PostAdapter4, each wrapped in obj(false) so those adapters run inside their own object braces.
 * Every node in the list is also wrapped in nullable(), so JSON nulls inside the array are
 * accepted. toJson mirrors the read path field by field.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery
import app.posts.GetPostImageQuery.AllRelatedImages
import listwriting.ListWriting as ObjectListAdapters
import app.adapters.ListReading as ObjectListReading
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ConnectionAdapter2 : Adapter<AllRelatedImages> {
    val RESPONSE_NAMES = listOf("pageInfo", "nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AllRelatedImages {
        // pageInfo stays null until its field is seen; if the response lacks it, the !! in the
        // result throws a NullPointerException instead of returning a partial object.
        var pageInfo: GetPostImageQuery.ImagePageInfo? = null
        var nodes: List<GetPostImageQuery.Node?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // pageInfo is read without the outer nullable() call used for nodes, in line with
                // the !! on it below.
                0 -> pageInfo = PageInfoAdapter3.obj(false).fromJson(reader, customScalarAdapters)
                1 -> nodes = ObjectListReading.readNullableList(
                    PostAdapter4.obj(false).nullable(),
                    reader,
                    customScalarAdapters
                )
                else -> return AllRelatedImages(
                    pageInfo = pageInfo!!,
                    nodes = nodes as List<GetPostImageQuery.Node>?
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllRelatedImages
    ) {
        writer.name("pageInfo")
        PageInfoAdapter3.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.pageInfo
        )
        writer.name("nodes")
        ObjectListAdapters.nullableListOf(PostAdapter4.obj(false).nullable()).toJson(
            writer,
            customScalarAdapters,
            value.nodes
        )
    }
}
