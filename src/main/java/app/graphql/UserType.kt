/*
 * Holds the schema object type User, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class UserType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("User")
  }
}
