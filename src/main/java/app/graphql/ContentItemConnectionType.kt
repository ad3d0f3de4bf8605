package app.graphql

import com.apollographql.apollo3.api.ObjectType

class ContentItemConnectionType {
  companion object {
    /**
     * The string literal alone picks the object type returned and stored here.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("ContentItemConnection")
  }
}
