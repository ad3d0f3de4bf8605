/*
 * Describes, as Apollo compiled selections, one page of a project's comments: a projectComments
 * connection carrying pageInfo and edges, whose nodes hold comment text, vote state, timestamps
 * and the author's user fields. The lists are built bottom-up, each referencing lists declared
 * above it, and query is the root that ties them together.
 */
package app.queries

import app.graphql.BooleanScalarType
import app.graphql.CommentConnectionType
import app.graphql.CommentEdgeType
import app.graphql.CommentType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProjectCommentsQuery {
  /**
   * The two page flags are declared non-null, so a response must carry them, while either cursor
   * may come back null.
   */
  val pageInfoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("endCursor", StringScalarType.type).build(),
    CompiledField.Builder("startCursor", StringScalarType.type).build(),
    CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull()).build(),
    CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build()
  )
  /**
   * avatarUrl and avatarImgproxyUrl are lists whose items may not be null, though the list itself
   * may be.
   */
  val userFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    CompiledField.Builder("email", StringScalarType.type).build(),
    CompiledField.Builder("permalink", StringScalarType.type).build(),
    CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build(),
    CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
    CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
    CompiledField.Builder("proPlus", BooleanScalarType.type).build(),
    CompiledField.Builder("isTeacher", BooleanScalarType.type).build()
  )
  /**
   * Nests userFields under user, so each comment carries its author; createdAt and updatedAt are
   * selected as integers.
   */
  val commentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    CompiledField.Builder("body", StringScalarType.type).build(),
    CompiledField.Builder("bodyMd", StringScalarType.type).build(),
    CompiledField.Builder("user", UserType.type).selections(userFields).build(),
    CompiledField.Builder("votesCount", IntScalarType.type).build(),
    CompiledField.Builder("votedByUser", BooleanScalarType.type).build(),
    CompiledField.Builder("createdAt", IntScalarType.type).build(),
    CompiledField.Builder("updatedAt", IntScalarType.type).build(),
    CompiledField.Builder("language", StringScalarType.type).build()
  )
  val nodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", CommentType.type).selections(commentFields).build()
  )
  /**
   * pageInfo is non-null and sits beside edges at the connection level, so each response holds
   * paging state next to that page's comments.
   */
  val edgesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoFields).build(),
    CompiledField.Builder("edges", CommentEdgeType.type.list()).selections(nodeFields).build()
  )
  /**
   * Paging uses after and first, and projectId selects the project; all three come from operation
   * variables of the same names. No alias is set, so results appear under projectComments.
   */
  val query: List<CompiledSelection> = listOf(
    CompiledField.Builder("projectComments", CommentConnectionType.type)
      .arguments(
        listOf(
          CompiledArgument.Builder("after", CompiledVariable("after")).build(),
          CompiledArgument.Builder("first", CompiledVariable("first")).build(),
          CompiledArgument.Builder("projectId", CompiledVariable("projectId")).build()
        ))
      .selections(edgesFields)
      .build()
  )
}
