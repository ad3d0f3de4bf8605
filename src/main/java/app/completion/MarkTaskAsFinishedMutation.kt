package app.completion

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.completion2.CourseTaskQueries
import app.graphql.MutationType
import user.completion.CompleteUserCompletableResponseAdapter

/**
 * Sets one course task as complete or not complete. The document fixes completableType to
 * "CourseTask", so only the id and the flag change between calls.
 */
data class MarkTaskAsFinishedMutation(val taskId: String, val completed: Boolean) :
  I_2<MarkTaskAsFinishedMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "f12ca1556c60f593cf5d63e6377801c48e61052c4a9aa1d3799912ece08490d1"
    const val OPERATION_DOCUMENT: String =
        "mutation MarkTaskAsFinished(${'$'}taskId: ID!, ${'$'}completed: Boolean!) { completeUserCompletable(completableId: ${'$'}taskId, completableType: \"CourseTask\", completed: ${'$'}completed) { userCompletion { user { id } completableId completableType } errors } }"
    const val OPERATION_NAME: String = "MarkTaskAsFinished"
  }

  override fun d() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun c() = OPERATION_ID

  override fun e(
    writer: e_2,
    customScalarAdapters: y_2,
  ) {
    // These keys must match the $taskId and $completed variables declared in OPERATION_DOCUMENT.
    // Each name is written just before its value.
    writer.V0("taskId")
    c_2.a.b(writer, customScalarAdapters, taskId)
    writer.V0("completed")
    c_2.c.b(writer, customScalarAdapters, completed)
  }

  override fun b(): K_2<Data> =
      c_2.b(CompleteUserCompletableResponseAdapter, false)

  override fun a(): p_2 {
    return p_2
        .a_2(
            "data",
            MutationType.type
        )
        .b(CourseTaskQueries.completeMutationFields)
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
