/*
 * Converts the error object of the report-spam mutation response between JSON and
 * ReportSpamMutation.Error, reading and writing two nullable fields, code and description.
 * ErrorResponseAdapter calls it for the nested error field.
 */
package app.data.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.reportspam.ReportSpamMutation

object CodeDescriptionAdapter : Adapter<ReportSpamMutation.Error> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches below match
     * those indexes as 0 and 1.
     */
    val RESPONSE_NAMES = listOf(
        "code",
        "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSpamMutation.Error {
        var code: Int? = null
        var description: String? = null
        while (true) {
            // Any result other than 0 or 1 ends the object, and a field absent from the JSON stays
            // null, so {"code":5} gives Error(5, null).
            when (reader.selectName(CodeDescriptionAdapter.RESPONSE_NAMES)) {
                0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ReportSpamMutation.Error(
                    code  = code,
                    description  = description
            )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSpamMutation.Error) {
        writer.name("code")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value. code)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value. description)
    }
}
