/*
 * Holds the schema object type ContentItemConnection, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class ContentItemConnectionType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("ContentItemConnection")
  }
}
