/*
 * Holds the schema object type SaveVideoItemUserProgressionPayload, created once by
 * ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SaveVideoItemUserProgressionPayloadType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("SaveVideoItemUserProgressionPayload")
  }
}
