/*
 * Holds the schema object type TopicConnection, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class TopicConnectionType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("TopicConnection")
  }
}
