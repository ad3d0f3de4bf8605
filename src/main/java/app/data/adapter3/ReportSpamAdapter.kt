/*
 * Top-level adapter for the report-spam mutation's data: it reads the reportSpam field into
 * ReportSpamMutation.Data and writes it back. The nested object passes through
 * ErrorResponseAdapter and then CodeDescriptionAdapter, so
 * {"reportSpam":{"error":{"code":1,"description":"x"}}} becomes Data(ReportSpam(Error(1, "x"))).
 */
package app.data.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.reportspam.ReportSpamMutation

object ReportSpamAdapter : Adapter<ReportSpamMutation.Data> {
    val RESPONSE_NAMES = listOf(
        "reportSpam"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSpamMutation.Data {
        var reportSpam: ReportSpamMutation.ReportSpam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the key is missing, reportSpam stays null, and a JSON null also gives null
                // through nullable().
                0 -> reportSpam = ErrorResponseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return ReportSpamMutation.Data(
                    reportSpam  = reportSpam
            )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSpamMutation.Data) {
        writer.name("reportSpam")
        // The key is always written, and nullable() emits a JSON null when reportSpam is null.
        ErrorResponseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value. reportSpam)
    }
}
