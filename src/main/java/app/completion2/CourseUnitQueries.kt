/*
 * Holds the Apollo compiled selections for completing a course unit through
 * completeUserCompletable. They match the course-task selections except for the variable name and
 * the type literal. The mutation's result selects userCompletion and errors, and userCompletion
 * selects user (only its id), completableId and completableType.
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

object CourseUnitQueries {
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
   * completableId is bound to the unitId operation variable, so an operation using these
   * selections has to declare both unitId and completed. The completableType argument is built by
   * DeeplinkCallback.buildRequest with the literal CourseUnit.
   */
  val completeMutationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "completeUserCompletable",
      type = CompleteUserCompletablePayloadType.type
    ).arguments(
      listOf(
        CompiledArgument.Builder("completableId", CompiledVariable("unitId")).build(),
        DeeplinkCallback.buildRequest("completableType", "CourseUnit"),
        CompiledArgument.Builder("completed", CompiledVariable("completed")).build()
      )
    ).selections(
      userCompletionFields
    ).build()
  )
}
