package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicHasImagesQuery

/**
 * This is Topic2 of TopicHasImagesQuery and holds only allRelatedImages. It is a different object
 * from app.data.adapter.AllRelatedImagesAdapter, which PostAdapter2 imports.
 */
object AllRelatedImagesAdapter : a_2<TopicHasImagesQuery.Topic2>  {
    val RESPONSE_NAMES = listOf("allRelatedImages")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicHasImagesQuery.Topic2 {
        var allRelatedImages : TopicHasImagesQuery.AllRelatedImages? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    allRelatedImages = c_2.a(c_2.b(NodesAdapter, false)).a(reader, customScalarAdapters)
            }
                else -> break@loop

            }
        }
        return TopicHasImagesQuery.Topic2(
            allRelatedImages = allRelatedImages
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicHasImagesQuery.Topic2) {
        writer.V0("allRelatedImages")
        c_2.a(c_2.b(NodesAdapter, false)).b(writer, customScalarAdapters, value.allRelatedImages)
    }
}
