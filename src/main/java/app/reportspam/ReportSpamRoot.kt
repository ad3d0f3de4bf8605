package app.reportspam

import app.reporting.ReportingSchemas
import com.apollographql.apollo3.api.CompiledSelection

/** The reportSpam mutation's root selection, under the name the mutation reads it by. */
val ReportingSchemas.root: List<CompiledSelection> get() = reportSpamSchema
