package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicHasImagesQuery

/**
 * Node holds only its id, and any result other than 0 ends parsing.
 */
object IdAdapter : a_2<TopicHasImagesQuery.Node>  {
    val RESPONSE_NAMES = listOf("id")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicHasImagesQuery.Node {
        var id : String? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    id = c_2.e.a(reader, customScalarAdapters)
                }
                else -> break@loop

            }
        }
        // id stays null when the field is absent; if it repeats, the last value wins.
        return TopicHasImagesQuery.Node(
            id = id
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicHasImagesQuery.Node) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }
}
