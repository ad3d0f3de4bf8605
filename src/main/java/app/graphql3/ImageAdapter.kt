/*
 * Decodes and encodes the single-field Icon object of GetCourseDetailQuery. SoftwareAdapter calls
 * it through obj() for each software's icon, so this code reads and writes only the field, not the
 * object's braces.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object ImageAdapter : Adapter<GetCourseDetailQuery.Icon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Icon {
        var s100x100: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Only index 0 is known; any other result from selectName ends the loop, and an
                // absent key leaves s100x100 null.
                0 -> s100x100 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseDetailQuery.Icon(
            s100x100 = s100x100
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.Icon) {
        writer.name("s100x100")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s100x100)
    }

    val RESPONSE_KEYS = listOf("s100x100")

}
