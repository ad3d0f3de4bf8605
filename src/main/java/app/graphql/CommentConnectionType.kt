/*
 * Holds the schema object type CommentConnection, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CommentConnectionType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CommentConnection")
  }
}
