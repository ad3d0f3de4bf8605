package app.reportspam

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.data.adapter3.ReportSpamAdapter
import app.graphql.MutationType
import app.reporting.ReportingSchemas

/**
 * The three values are the required variables Int!, String! and String! declared in
 * OPERATION_QUERY.
 */
data class ReportSpamMutation(
    val resourceId: Int,
val context: String,
val reason: String,
) : I_2<ReportSpamMutation.Data> {
  override fun name(): String= "reportSpam"

  override fun c(): String = "e18c3fbd98b647044d6e9958b3550865e8888638f0494e4137ad59969bdaf629"

  override fun d(): String = OPERATION_QUERY

  override fun a(): p_2 {
    val builder = p_2.a_2("data", MutationType.type)
    builder.b(ReportingSchemas.root)
    return builder.a()
  }

  override fun b(): K_2<Data> = c_2.b(ReportSpamAdapter, false)

  // Writes the operation variables in document order
  override fun e(writer: e_2, customScalarAdapters: y_2) {
    // The names written here must match the $ variable names in OPERATION_QUERY.
    writer.V0("resourceId")
    c_2.b.b(writer, customScalarAdapters, resourceId)
    writer.V0("context")
    c_2.a.b(writer, customScalarAdapters, context)
    writer.V0("reason")
    c_2.a.b(writer, customScalarAdapters, reason)
  }

  /**
   * Every response field is nullable, so callers must handle a missing reportSpam, error, code or
   * description.
   */
  data class Data(
      val reportSpam: ReportSpam?) : I_2.a_2 {

  }
  data class ReportSpam(
      val error: Error?) {

  }
  data class Error(
      val code: Int?,
val description: String?) {

  }

  companion object {
    /**
     * The dollar signs are escaped so that Kotlin does not read them as string templates.
     */
    const val OPERATION_QUERY: String =
        "mutation reportSpam(\$resourceId: Int!, \$context: String!, \$reason: String!) { reportSpam(resourceId: \$resourceId, context: \$context, reason: \$reason) { error { code description } } }"
  }
}
