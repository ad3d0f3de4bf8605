/*
 * Describes, as Apollo compiled selections, the mutation that saves a comment on a project and the
 * payload it returns: the saved comment with its author and vote state, and an error object with a
 * code and description. The lists nest bottom-up from user to comment to payload to the mutation
 * root.
 */
package app.queries

import app.graphql.BooleanScalarType
import app.graphql.CommentType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.ResponseErrorType
import app.graphql.SaveCommentOnProjectPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object SaveCommentMutation {
  /**
   * Selects fewer author fields than the project comments listing, leaving out email and
   * permalink.
   */
  val userFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
    CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build(),
    CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
    CompiledField.Builder("isTeacher", BooleanScalarType.type).build(),
    CompiledField.Builder("proPlus", BooleanScalarType.type).build()
  )

  val commentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    CompiledField.Builder("body", StringScalarType.type).build(),
    CompiledField.Builder("bodyMd", StringScalarType.type).build(),
    CompiledField.Builder("language", StringScalarType.type).build(),
    CompiledField.Builder("user", UserType.type).selections(userFields).build(),
    CompiledField.Builder("votesCount", IntScalarType.type).build(),
    CompiledField.Builder("votedByUser", BooleanScalarType.type).build(),
    CompiledField.Builder("createdAt", IntScalarType.type).build()
  )

  /**
   * Both error fields are nullable, so a payload may carry an error with only one of them set.
   */
  val errorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", IntScalarType.type).build(),
    CompiledField.Builder("description", StringScalarType.type).build()
  )

  /**
   * comment and error are selected side by side and both are nullable, so callers read whichever
   * one the server filled.
   */
  val payloadFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("comment", CommentType.type).selections(commentFields).build(),
    CompiledField.Builder("error", ResponseErrorType.type).selections(errorFields).build()
  )

  /**
   * The whole comment input is passed as one argument from the variable comment; no alias is set,
   * so the result key is saveCommentOnProject.
   */
  val mutationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("saveCommentOnProject", SaveCommentOnProjectPayloadType.type)
      .arguments(listOf(
        CompiledArgument.Builder("comment", CompiledVariable("comment")).build()
      )).selections(payloadFields).build()
  )
}
