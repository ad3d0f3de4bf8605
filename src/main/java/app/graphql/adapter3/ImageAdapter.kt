/*
 * Converts the s3Image object of TopicTranslationQuery, which holds only the s100x100 string, into
 * TopicTranslationQuery.S3Image and back; ContentAdapter calls it for the s3Image field. A missing
 * s100x100 leaves the field null and a repeated one keeps its last value. toJson always writes the
 * name, using a JSON null when the value is null.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicTranslationQuery

object ImageAdapter : Adapter<TopicTranslationQuery.S3Image> {
    val RESPONSE_NAMES = listOf("s100x100")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicTranslationQuery.S3Image {
        var s100x100: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->{
                    s100x100 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }


                else -> break@loop

            }
        }
        return TopicTranslationQuery.S3Image(
            s100x100 = s100x100
        )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicTranslationQuery.S3Image) {
        writer.name("s100x100")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s100x100)

    }
}
