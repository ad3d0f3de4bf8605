/*
 * Maps the reportSpam object, whose only field is error, to ReportSpamMutation.ReportSpam and
 * back. The error value goes to CodeDescriptionAdapter, and ReportSpamAdapter reaches this adapter
 * for its nested object.
 */
package app.data.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.reportspam.ReportSpamMutation

object ErrorResponseAdapter : Adapter<ReportSpamMutation.ReportSpam> {
    val RESPONSE_NAMES = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSpamMutation.ReportSpam {
        var error: ReportSpamMutation.Error? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the nested object around CodeDescriptionAdapter, and nullable()
                // lets a JSON null become a null error.
                0 -> error = CodeDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return ReportSpamMutation.ReportSpam(error  = error)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSpamMutation.ReportSpam) {
        writer.name("error")
        CodeDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
    }
}
