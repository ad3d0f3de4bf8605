/*
 * Holds the schema object type ContentItem, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class ContentItemType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("ContentItem")
  }
}
