/*
 * Input that pairs a commentable item's id with the comment body, both required.
 */
package app.graphql

data class CommentArgument(
  val commentableId: Int,
  val body: String
)
