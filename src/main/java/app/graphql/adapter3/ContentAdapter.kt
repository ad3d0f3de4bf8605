package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicTranslationQuery

/**
 * ContentItem of TopicTranslationQuery holds descriptionMd, htmlContent, createdAt and an optional
 * s3Image.
 */
object ContentAdapter : a_2<TopicTranslationQuery.ContentItem> {
    /**
     * Four names map to branches 0 to 3. s3Image is the only nested object, and ImageAdapter
     * parses it.
     */
    val RESPONSE_NAMES = listOf("descriptionMd", "htmlContent", "createdAt",
        "s3Image")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicTranslationQuery.ContentItem {
        var descriptionMd: String?=  null
        var htmlContent: String?=null
        // createdAt is an Int?, read and written through c_2.g like the other Int? fields in these
        // adapters.
        var createdAt: Int?=null
        var s3Image:  TopicTranslationQuery.S3Image? = null


        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 ->{
                    descriptionMd = c_2.e.a(reader, customScalarAdapters)
                }
                1 ->{
                    htmlContent = c_2.e.a(reader, customScalarAdapters)
                }
                2 ->{
                    createdAt = c_2.g.a(reader, customScalarAdapters)
                }
                3 ->{
                    s3Image = c_2.a(c_2.b(ImageAdapter, false)).a(reader, customScalarAdapters)

                }

                else -> {
                    break@loop
                }
            }
        }

        // Any field not seen before the loop ends stays null, so a partial item still builds.
        return TopicTranslationQuery.ContentItem(
            descriptionMd = descriptionMd,
            htmlContent = htmlContent,
            createdAt = createdAt,
            s3Image = s3Image
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicTranslationQuery.ContentItem) {
        writer.V0("descriptionMd")
        c_2.e.b(writer, customScalarAdapters, value.descriptionMd )
        writer.V0("htmlContent")
        c_2.e.b(writer, customScalarAdapters, value.htmlContent )
        writer.V0("createdAt")
        c_2.g.b(writer, customScalarAdapters, value.createdAt )
        writer.V0("s3Image")
        c_2.a(c_2.b(ImageAdapter, false)).b(writer, customScalarAdapters, value.s3Image)

    }

}
