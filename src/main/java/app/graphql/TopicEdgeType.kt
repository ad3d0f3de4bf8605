/*
 * Holds the schema object type TopicEdge, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class TopicEdgeType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("TopicEdge")
  }
}
