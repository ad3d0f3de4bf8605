/*
 * Holds the schema object type UserEdge, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class UserEdgeType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("UserEdge")
  }
}
