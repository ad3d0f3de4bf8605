package app.data.adapter3

import P3.Adapter
import P3.CustomScalarAdapters
import P3.nullable
import P3.obj
import T3.JsonReader
import T3.JsonWriter
import app.reportspam.ReportSpamMutation

object ErrorResponseAdapter : Adapter<ReportSpamMutation.ReportSpamWrapper> {
    /**
     * Index 0 must stay "error", since the when below matches on it.
     */
    val RESPONSE_NAMES = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSpamMutation.ReportSpamWrapper {
        var error: ReportSpamMutation.ReportSpamError? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Nested object that may itself be JSON null; its fields are read by
                // CodeDescriptionAdapter.
                0 -> error = CodeDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return ReportSpamMutation.ReportSpamWrapper(error  = error)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSpamMutation.ReportSpamWrapper) {
        writer.name("error")
        CodeDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
    }
}
