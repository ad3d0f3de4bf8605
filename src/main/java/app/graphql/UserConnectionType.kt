/*
 * Holds the schema object type UserConnection, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class UserConnectionType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("UserConnection")
  }
}
