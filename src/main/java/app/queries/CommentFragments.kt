/*
 * Builds Apollo compiled selections for fetching comments by id, nesting comment fields inside
 * node, node inside edges and edges inside a comments connection.
 */
package app.queries

import app.graphql.CommentConnectionType
import app.graphql.CommentEdgeType
import app.graphql.CommentType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

object CommentFragments {
  val commentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    CompiledField.Builder("language", StringScalarType.type).build(),
    CompiledField.Builder("body", StringScalarType.type).build(),
    CompiledField.Builder("bodyMd", StringScalarType.type).build()
  )
  /**
   * Must follow commentFields: object properties initialize top to bottom, so a property declared
   * later would be read before it is set.
   */
  val nodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", CommentType.type).selections(commentFields).build()
  )
  val edgesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges", CommentEdgeType.type.list()).selections(nodeFields).build()
  )
  /**
   * Results come back under the key "comment", and the id argument takes its value from the
   * variable commentsId.
   */
  val commentsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("comments", CommentConnectionType.type)
      .alias("comment")
      .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("commentsId")).build()
      ))
      .selections(edgesFields)
      .build()
  )
}
