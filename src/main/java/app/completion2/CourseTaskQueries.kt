/*
 * Describes, as Apollo compiled selections, the response shape of a completeUserCompletable
 * mutation for a course task. Each list is built from the one declared above it, so the nesting
 * runs completeUserCompletable → userCompletion and errors → user, completableId and
 * completableType → id. The taskId and completed operation variables feed the mutation's
 * arguments.
 */
package app.completion2

import app.links.DeeplinkCallback
import app.graphql.CompleteUserCompletablePayloadType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserCompletionType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CourseTaskQueries {
  val idFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdScalarType.type
    ).build()
  )

  val userFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = UserType.type
    ).selections(idFields).build(),
    CompiledField.Builder(
      name = "completableId",
      type = IntScalarType.type
    ).build(),
    CompiledField.Builder(
      name = "completableType",
      type = StringScalarType.type
    ).build()
  )

  val userCompletionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCompletion",
      type = UserCompletionType.type
    ).selections(userFields).build(),
    CompiledField.Builder(
      name = "errors",
      type = StringScalarType.type.notNull().list().notNull()
    ).build()
  )

  /**
   * The taskId variable is passed as completableId, and completed is passed through unchanged. The
   * completableType argument comes from DeeplinkCallback.buildRequest with the literal CourseTask.
   */
  val completeMutationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "completeUserCompletable",
      type = CompleteUserCompletablePayloadType.type
    ).arguments(
      listOf(
        CompiledArgument.Builder("completableId", CompiledVariable("taskId")).build(),
        DeeplinkCallback.buildRequest("completableType", "CourseTask"),
        CompiledArgument.Builder("completed", CompiledVariable("completed")).build()
      )
    ).selections(
      userCompletionFields
    ).build()
  )
}
