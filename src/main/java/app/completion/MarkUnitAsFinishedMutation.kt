/*
 * Defines the Apollo mutation that sets the completion state of one course unit. It follows the
 * same flow as the task variant: it serializes unitId and completed as variables, exposes a fixed
 * document, name and id, and parses the reply into nested Data classes through a shared adapter.
 * The compiled root selections come from CourseUnitQueries.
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
import app.completion2.CourseUnitQueries
import app.graphql.MutationType
import user.completion.CompleteUserCompletableResultAdapter

data class MarkUnitAsFinishedMutation(val unitId: String, val completed: Boolean) :
  Mutation<MarkUnitAsFinishedMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "622f0affb56503abd964b103a4b2af465b69a6a031e1cc083d36aa922a91cfc4"
    /**
     * The text hard-codes completableType "CourseUnit", which is the only difference from the task
     * mutation besides the variable name.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation MarkUnitAsFinished(${'$'}unitId: ID!, ${'$'}completed: Boolean!) { completeUserCompletable(completableId: ${'$'}unitId, completableType: \"CourseUnit\", completed: ${'$'}completed) { userCompletion { user { id } completableId completableType } errors } }"
    const val OPERATION_NAME: String = "MarkUnitAsFinished"
  }

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun id() = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The key "unitId" must stay identical to the $unitId variable in the document, or the server
    // sees an undefined variable.
    writer.name("unitId")
    StringAdapter.toJson(writer, customScalarAdapters, unitId)
    writer.name("completed")
    BooleanAdapter.toJson(writer, customScalarAdapters, completed)
  }

  /**
   * The adapter is reused from another package and made unbuffered with obj(false).
   */
  override fun adapter(): ObjectAdapter<Data> =
      CompleteUserCompletableResultAdapter.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField
        .Builder(
            "data",
            MutationType.type
        )
        .selections(CourseUnitQueries.completeMutationFields)
        .build()
  }

  data class Data(
    val completeUserCompletable: CompleteUserCompletable?,
  ) : Mutation.Data

  /**
   * A null userCompletion alongside a non-empty errors list is how this shape can report a failed
   * update.
   */
  data class CompleteUserCompletable(
    val userCompletion: UserCompletion?,
    val errors: List<String>,
  )

  data class UserCompletion(
    val user: User?,
    val completableId: Int?,
    val completableType: String?,
  )

  data class User(
    val id: String?,
  )
}
