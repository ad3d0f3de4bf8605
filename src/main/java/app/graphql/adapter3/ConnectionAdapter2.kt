package app.graphql.adapter3

import app.posts.GetPostImageQuery
import app.posts.GetPostImageQuery.AllRelatedImages
import objectadapters.ObjectListAdapters
import objectlists.ObjectListReading

/**
 * pageInfo is required and nodes is not. Both the nodes list and its entries may be null.
 */
internal object ConnectionAdapter2 : P3.a_2<AllRelatedImages> {
    val RESPONSE_NAMES = listOf("pageInfo", "nodes")

    override fun a(
        reader: T3.d_2,
        customScalarAdapters: P3.y_2,
    ): AllRelatedImages {
        var pageInfo: GetPostImageQuery.ImagePageInfo? = null
        var nodes: List<GetPostImageQuery.Node?>? = null

        while (true) {
            // If the loop ends without taking branch 0, pageInfo!! throws NullPointerException.
            when (reader.I0(RESPONSE_NAMES)) {
                // pageInfo is read without the outer P3.c_2.a call used for nodes, in line with
                // the !! on it below.
                0 -> pageInfo = P3.c_2.b(PageInfoAdapter3, false).a(reader, customScalarAdapters)
                1 -> nodes = ObjectListReading.readNullableList(
                    P3.c_2.a(P3.c_2.b(PostAdapter4, false)),
                    reader,
                    customScalarAdapters
                )
                else -> return AllRelatedImages(
                    pageInfo = pageInfo!!,
                    nodes = nodes
                )
            }
        }
    }

    override fun b(
        writer: T3.e_2,
        customScalarAdapters: P3.y_2,
        value: AllRelatedImages
    ) {
        writer.V0("pageInfo")
        P3.c_2.b(PageInfoAdapter3, false).b(
            writer,
            customScalarAdapters,
            value.pageInfo
        )
        writer.V0("nodes")
        ObjectListAdapters.nullableListOf(P3.c_2.a(P3.c_2.b(PostAdapter4, false))).b(
            writer,
            customScalarAdapters,
            value.nodes
        )
    }
}
