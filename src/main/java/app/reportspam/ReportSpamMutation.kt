/*
 * An Apollo mutation that reports a resource as spam by sending its id, a context and a reason.
 * The response is an optional error with a code and a description. The names written by
 * serializeVariables must match the variables declared in OPERATION_QUERY, and ReportSpamAdapter
 * parses the response into Data.
 */
package app.reportspam

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter3.ReportSpamAdapter
import app.graphql.MutationType
import app.reporting.ReportingSchemas

data class ReportSpamMutation(
    val resourceId: Int,
val context: String,
val reason: String,
) : Mutation<ReportSpamMutation.Data> {
  override fun name(): String= "reportSpam"

  override fun id(): String = "e18c3fbd98b647044d6e9958b3550865e8888638f0494e4137ad59969bdaf629"

  override fun document(): String = OPERATION_QUERY

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", MutationType.type)
    builder.selections(ReportingSchemas.root)
    return builder.build()
  }

  override fun adapter(): ObjectAdapter<Data> = ReportSpamAdapter.obj(false)

  // Writes the operation variables in document order
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("resourceId")
    // resourceId is declared Int! in the document, which matches the non-null Kotlin property, so
    // a value is always written.
    IntAdapter.toJson(writer, customScalarAdapters, resourceId)
    writer.name("context")
    StringAdapter.toJson(writer, customScalarAdapters, context)
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, reason)
  }

  /**
   * Every level of the result is nullable, so a missing reportSpam or error object parses to null
   * instead of failing.
   */
  data class Data(
      val reportSpam: ReportSpam?) : Mutation.Data {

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
     * The selection asks only for the error's code and description, which are the two fields Error
     * holds.
     */
    const val OPERATION_QUERY: String =
        "mutation reportSpam(\$resourceId: Int!, \$context: String!, \$reason: String!) { reportSpam(resourceId: \$resourceId, context: \$context, reason: \$reason) { error { code description } } }"
  }
}
