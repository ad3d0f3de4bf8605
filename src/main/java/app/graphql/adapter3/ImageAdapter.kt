package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicTranslationQuery

/**
 * S3Image holds one field, s100x100, as a String?.
 */
object ImageAdapter : a_2<TopicTranslationQuery.S3Image> {
    val RESPONSE_NAMES = listOf("s100x100")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicTranslationQuery.S3Image {
        var s100x100: String? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    s100x100 = c_2.e.a(reader, customScalarAdapters)
                }


                else -> break@loop

            }
        }
        // s100x100 stays null if absent; a repeated s100x100 keeps the last value read.
        return TopicTranslationQuery.S3Image(
            s100x100 = s100x100
        )
    }
    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicTranslationQuery.S3Image) {
        writer.V0("s100x100")
        c_2.e.b(writer, customScalarAdapters, value.s100x100)

    }
}
