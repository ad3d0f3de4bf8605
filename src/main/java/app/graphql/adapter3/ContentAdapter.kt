/*
 * Reads and writes one content item of TopicTranslationQuery: two nullable strings, a nullable Int
 * and a nested s3Image object. fromJson loops over selectName and stores each recognized field by
 * its index in RESPONSE_NAMES, ending on any other result. Absent fields therefore stay null, and
 * a repeated field keeps its last value. The image object goes through ImageAdapter, wrapped by
 * obj for the surrounding braces and by nullable to map a JSON null to null. toJson writes all
 * four names in the list's order.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicTranslationQuery

object ContentAdapter : Adapter<TopicTranslationQuery.ContentItem> {
    /**
     * Order matters because fromJson matches the index from selectName against branches 0 to 3, so
     * inserting a name here shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("descriptionMd", "htmlContent", "createdAt",
        "s3Image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicTranslationQuery.ContentItem {
        var descriptionMd: String?=  null
        var htmlContent: String?=null
        // createdAt is an Int?, read and written through NullableIntAdapter like the other Int? fields in these
        // adapters.
        var createdAt: Int?=null
        var s3Image:  TopicTranslationQuery.S3Image? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 ->{
                    htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 ->{
                    createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                3 ->{
                    s3Image = ImageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                }

                else -> {
                    break@loop
                }
            }
        }

        return TopicTranslationQuery.ContentItem(
            descriptionMd = descriptionMd,
            htmlContent = htmlContent,
            createdAt = createdAt,
            s3Image = s3Image
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicTranslationQuery.ContentItem) {
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd )
        writer.name("htmlContent")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlContent )
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt )
        writer.name("s3Image")
        // A null s3Image is written as a JSON null by the nullable wrapper rather than skipped, so
        // the s3Image name is always present in the output.
        ImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.s3Image)

    }

}
