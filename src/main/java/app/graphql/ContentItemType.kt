package app.graphql

import com.apollographql.apollo3.api.ObjectType

class ContentItemType {
  companion object {
    /**
     * One instance per process, built when the companion is first touched.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("ContentItem")
  }
}
