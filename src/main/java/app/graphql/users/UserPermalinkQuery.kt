/*
 * Selects only the permalink string from the userProfile field, looked up by sending the userId
 * variable as the id argument. permalinkFields is declared first so that userProfileFields can
 * nest it during object initialization.
 */
package app.graphql.users

import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object UserPermalinkQuery {
  val permalinkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "permalink", type = StringScalarType.type).build()
  )
  val userProfileFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "userProfile", type = UserType.type)
      .arguments(listOf(CompiledArgument.Builder(name = "id", value = CompiledVariable("userId")).build()))
      .selections(permalinkFields)
      .build()
  )
}
