/*
 * Maps an object carrying a single s100x100 string to AdditionalInfoCourse.Icon2 and back. Reading
 * keeps the last s100x100 value seen and passes over any other keys. Writing always emits
 * s100x100, as JSON null when the field is null.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter : Adapter<AdditionalInfoCourse.Icon2> {
    val RESPONSE_NAMES = listOf("s100x100")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse.Icon2 {
        var s100x100: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> s100x100 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object without s100x100, such as an empty one, yields an Icon2 whose s100x100 is
        // null.
        return AdditionalInfoCourse.Icon2(
                s100x100 = s100x100
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdditionalInfoCourse.Icon2) {
        writer.name("s100x100")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s100x100)
    }
}
