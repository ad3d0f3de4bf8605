/*
 * Holds the schema object type Topic, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class TopicType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("Topic")
  }
}
