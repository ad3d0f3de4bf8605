/*
 * Converts the error object of the RemoveCoursesList mutation between JSON and Error, holding an
 * optional code and description. fromJson collects the two values over a selectName loop and then
 * constructs Error. toJson emits code and then description. Nullable scalar adapters are used for
 * both reading and writing, so either value may be null.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorPayloadAdapter: Adapter<Error> {
    /**
     * The order gives the branch numbers: 0 for code, 1 for description.
     */
    private val RESPONSE_FIELDS = listOf("code", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
        var _code: Int? = null
        var _description: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // NullableIntAdapter accepts an explicit JSON null for code as well as an integer.
                0 -> _code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With {"description":"not found"} the code is never selected, so the result is Error(code
        // = null, description = "not found").
        return Error(
                code = _code,
                description = _description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
        // Output order is fixed at code, then description, regardless of the input order.
        writer.name("code")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
