/*
 * Builds the compiled selection tree for an unfollow request, which calls the same followUser
 * field as the follow mutation but with a literal follow of false and the userId variable. It
 * selects success plus an error carrying code and description, and the lists are declared
 * leaf-first so each exists before it is nested.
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

object UnfollowUserMutation {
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
   * The field and property names still read followUser; the false literal is what turns this
   * request into an unfollow.
   */
  val followUserFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "followUser", type = FollowUserPayloadType.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(name = "follow", value = false).build(),
          CompiledArgument.Builder(name = "userId", value = CompiledVariable("userId")).build()
        )
      )
      .selections(payloadFields)
      .build()
  )
}
