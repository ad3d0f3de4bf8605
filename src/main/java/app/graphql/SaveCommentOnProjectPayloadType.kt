/*
 * Holds the schema object type SaveCommentOnProjectPayload, created once by
 * ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SaveCommentOnProjectPayloadType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("SaveCommentOnProjectPayload")
  }
}
