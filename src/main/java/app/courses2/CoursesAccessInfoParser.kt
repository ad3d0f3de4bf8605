/*
 * Reads and writes the three course access fields as JSON. fromJson fills local variables as
 * matching names arrive, in any order, and builds the data object once the reader's name selection
 * finds no more names. NodeAdapter calls it after rewinding a buffered node object.
 */
package app.courses2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CoursesAccessInfoParser : Adapter<CoursesAccessInfo> {
    private val RESPONSE_NAMES = listOf("id", "userAccess", "purchasedByUser")

    /**
     * A field absent from the object stays null, and a repeated name keeps its last value. Names
     * outside RESPONSE_NAMES, such as __typename, are skipped by selectName. For example,
     * {"id":"a","userAccess":true} gives id a, userAccess true and purchasedByUser null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesAccessInfo {
        var courseId: String? = null
        var userAccess: Boolean? = null
        var purchasedByUser: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> purchasedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return CoursesAccessInfo(
                    id = courseId,
                    userAccess = userAccess,
                    purchasedByUser = purchasedByUser
                )
            }
        }
    }

    /** Writes the three fields back under their response names. */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesAccessInfo) {
        // Only names and values are written, so the caller must already have begun the enclosing
        // object.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userAccess")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userAccess)
        writer.name("purchasedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
    }
}
