/*
 * Selects one Boolean, isFollowing, from the userProfile field, looked up by passing the userId
 * variable as its id argument. isFollowingFields is declared first so it is already initialized
 * when userProfileFields nests it.
 */
package app.graphql.users

import app.graphql.BooleanScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object UserIsFollowingQuery {
  val isFollowingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "isFollowing", type = BooleanScalarType.type).build()
  )
  val userProfileFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "userProfile", type = UserType.type)
      .arguments(listOf(CompiledArgument.Builder(name = "id", value = CompiledVariable("userId")).build()))
      .selections(isFollowingFields)
      .build()
  )
}
