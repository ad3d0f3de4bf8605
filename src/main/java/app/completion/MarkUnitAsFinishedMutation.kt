package app.completion

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.completion2.CourseUnitQueries
import app.graphql.MutationType
import user.completion.CompleteUserCompletableResultAdapter

/**
 * Sets one course unit as complete or not complete. The document fixes completableType to
 * "CourseUnit", so only the id and the flag change between calls.
 */
data class MarkUnitAsFinishedMutation(val unitId: String, val completed: Boolean) :
  I_2<MarkUnitAsFinishedMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "622f0affb56503abd964b103a4b2af465b69a6a031e1cc083d36aa922a91cfc4"
    const val OPERATION_DOCUMENT: String =
        "mutation MarkUnitAsFinished(${'$'}unitId: ID!, ${'$'}completed: Boolean!) { completeUserCompletable(completableId: ${'$'}unitId, completableType: \"CourseUnit\", completed: ${'$'}completed) { userCompletion { user { id } completableId completableType } errors } }"
    const val OPERATION_NAME: String = "MarkUnitAsFinished"
  }

  override fun d() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun c() = OPERATION_ID

  override fun e(
    writer: e_2,
    customScalarAdapters: y_2,
  ) {
    // These keys must match the $unitId and $completed variables declared in OPERATION_DOCUMENT.
    // Each name is written just before its value.
    writer.V0("unitId")
    c_2.a.b(writer, customScalarAdapters, unitId)
    writer.V0("completed")
    c_2.c.b(writer, customScalarAdapters, completed)
  }

  override fun b(): K_2<Data> =
      c_2.b(CompleteUserCompletableResultAdapter, false)

  override fun a(): p_2 {
    return p_2
        .a_2(
            "data",
            MutationType.type
        )
        .b(CourseUnitQueries.completeMutationFields)
        .a()
  }

  /**
   * The whole result may be null, while errors is non-null, so check both before treating the call
   * as applied.
   */
  data class Data(
    val completeUserCompletable: CompleteUserCompletable?,
  ) : I_2.a_2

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
