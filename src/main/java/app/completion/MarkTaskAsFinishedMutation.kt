/*
 * Defines the Apollo mutation that marks one course task as finished or unfinished. It holds the
 * task id and completed flag, writes them as the operation variables, and returns the fixed
 * operation text, name and id. Responses are parsed into the nested Data classes by an adapter
 * from another package. rootField supplies the compiled selection tree that Apollo walks alongside
 * that adapter.
 */
package app.completion

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.completion2.CourseTaskQueries
import app.graphql.MutationType
import user.completion.CompleteUserCompletableResponseAdapter

data class MarkTaskAsFinishedMutation(val taskId: String, val completed: Boolean) :
  Mutation<MarkTaskAsFinishedMutation.Data> {

  companion object {
    /**
     * Returned by id() and paired with OPERATION_DOCUMENT, so changing the document text means
     * changing this value too.
     */
    const val OPERATION_ID: String =
        "f12ca1556c60f593cf5d63e6377801c48e61052c4a9aa1d3799912ece08490d1"
    /**
     * completableType is fixed to "CourseTask" inside the text, so callers supply only the id and
     * flag; ${'$'} emits a literal dollar sign.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation MarkTaskAsFinished(${'$'}taskId: ID!, ${'$'}completed: Boolean!) { completeUserCompletable(completableId: ${'$'}taskId, completableType: \"CourseTask\", completed: ${'$'}completed) { userCompletion { user { id } completableId completableType } errors } }"
    const val OPERATION_NAME: String = "MarkTaskAsFinished"
  }

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun id() = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Each key must match a variable name declared in OPERATION_DOCUMENT; the ID-typed taskId is
    // written as a JSON string.
    writer.name("taskId")
    StringAdapter.toJson(writer, customScalarAdapters, taskId)
    writer.name("completed")
    BooleanAdapter.toJson(writer, customScalarAdapters, completed)
  }

  /**
   * obj(false) wraps the shared response adapter as an unbuffered object adapter for Data.
   */
  override fun adapter(): ObjectAdapter<Data> =
      CompleteUserCompletableResponseAdapter.obj(false)

  /**
   * The root field is named "data" and typed on the Mutation type; its children come from
   * CourseTaskQueries.
   */
  override fun rootField(): CompiledField {
    return CompiledField
        .Builder(
            "data",
            MutationType.type
        )
        .selections(CourseTaskQueries.completeMutationFields)
        .build()
  }

  data class Data(
    val completeUserCompletable: CompleteUserCompletable?,
  ) : Mutation.Data

  /**
   * errors is non-nullable, so the response must always include a list, even an empty one.
   */
  data class CompleteUserCompletable(
    val userCompletion: UserCompletion?,
    val errors: List<String>,
  )

  /**
   * completableId is read as Int? even though the variable is sent as an ID string.
   */
  data class UserCompletion(
    val user: User?,
    val completableId: Int?,
    val completableType: String?,
  )

  data class User(
    val id: String?,
  )
}
