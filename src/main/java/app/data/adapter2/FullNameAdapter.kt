/*
 * Maps an object carrying only fullNameOrPermalink to Teacher2 and back.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.Teacher2

object FullNameAdapter : Adapter<Teacher2> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("fullNameOrPermalink")


    /**
     * Unknown keys are skipped, and an object without fullNameOrPermalink yields Teacher2(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher2 {

        // Holds the value of the fullNameOrPermalink key despite its shorter name.
        var fullName: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return Teacher2(fullName)
                }
            }
        }

    }

    /**
     * Writes only the single key; the braces come from the caller's obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher2) {
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    }

}
