/*
 * Builds the Apollo compiled selection tree for a follow mutation: one followUser field called
 * with a literal follow of true and the userId variable, selecting success and a nested error with
 * code and description. The lists are declared leaf-first because Kotlin initializes object
 * properties in declaration order, so each list must already exist when the next one wraps it.
 */
package app.graphql.users

import app.graphql.BooleanScalarType
import app.graphql.FollowUserPayloadType
import app.graphql.IntScalarType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object FollowUserMutation {
  val errorFields: List<CompiledSelection> = listOf(
    CompiledField
      .Builder(name = "code", type = IntScalarType.type)
      .build(),
    CompiledField
      .Builder(name = "description", type = StringScalarType.type)
      .build(),
  )
  val payloadFields: List<CompiledSelection> = listOf(
    CompiledField
      .Builder(name = "success", type = BooleanScalarType.type)
      .build(),
    CompiledField
      .Builder(name = "error", type = ResponseErrorType.type)
      .selections(errorFields)
      .build(),
  )
  /**
   * Only userId comes from the operation's variables; the true flag is fixed here, and that flag
   * is all that separates this request from the unfollow one.
   */
  val followUserFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "followUser", type = FollowUserPayloadType.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(name = "follow", value = true).build(),
          CompiledArgument.Builder(name = "userId", value = CompiledVariable("userId")).build()
        )
      )
      .selections(payloadFields)
      .build()
  )
}
