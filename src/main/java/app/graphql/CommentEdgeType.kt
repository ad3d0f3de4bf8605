/*
 * Holds the schema object type CommentEdge, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CommentEdgeType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CommentEdge")
  }
}
