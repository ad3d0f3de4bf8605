/*
 * Holds the schema object type UserCompletion, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class UserCompletionType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("UserCompletion")
  }
}
