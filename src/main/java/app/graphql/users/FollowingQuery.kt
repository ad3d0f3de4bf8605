/*
 * Builds the compiled selection tree for a paginated list of users restricted to those a given
 * user follows. The root users field takes the cursor variables after and first, a literal filter
 * of "following" built by contentString, and the userId variable passed as filterParams. Below the
 * root, the connection selects pageInfo with endCursor and hasNextPage, and edges whose node holds
 * id, email, avatar lists, permalink, isFollowing and a display name. Every list is declared
 * before the list that nests it, since object properties initialize top to bottom and a forward
 * reference would read an uninitialized value.
 */
package app.graphql.users

import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.UserConnectionType
import app.graphql.UserEdgeType
import app.graphql.UserType
import app.graphql.arguments.contentString
import app.graphql.fields.scalarField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FollowingQuery {
  /**
   * endCursor is nullable, but hasNextPage is marked notNull, so its value must be present in
   * every page.
   */
  val pageInfoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "endCursor", type = StringScalarType.type).build(),
    CompiledField.Builder(name = "hasNextPage", type = BooleanScalarType.type.notNull()).build(),
  )
  /**
   * avatarUrl and avatarImgproxyUrl are typed as a list that may be null, but none of its string
   * elements may be null.
   */
  val userNodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = IdScalarType.type).build(),
    scalarField("email", StringScalarType.type),
    CompiledField.Builder(name = "avatarUrl", type = StringScalarType.type.notNull().list()).build(),
    CompiledField.Builder(name = "avatarImgproxyUrl", type = StringScalarType.type.notNull().list()).build(),
    scalarField("permalink", StringScalarType.type),
    scalarField("isFollowing", BooleanScalarType.type),
    scalarField("fullNameOrPermalink", StringScalarType.type),
  )
  val edgeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "node", type = UserType.type)
      .selections(userNodeFields)
      .build(),
  )
  val connectionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "pageInfo", type = PageInfoType.type.notNull())
      .selections(pageInfoFields)
      .build(),
    CompiledField.Builder(name = "edges", type = UserEdgeType.type.list())
      .selections(edgeFields)
      .build(),
  )
  /**
   * This root expects the variables after, first and userId, with userId sent as filterParams. It
   * matches FollowersQuery's root apart from the "following" filter literal.
   */
  val usersRootFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "users", type = UserConnectionType.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(name = "after", value = CompiledVariable("after")).build(),
          contentString(key = "filter", value = "following"),
          CompiledArgument.Builder(name = "filterParams", value = CompiledVariable("userId")).build(),
          CompiledArgument.Builder(name = "first", value = CompiledVariable("first")).build()
        )
      )
      .selections(connectionFields)
      .build()
  )
}
