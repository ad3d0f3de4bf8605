/*
 * Holds the schema object type CompleteUserCompletablePayload, created once by
 * ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CompleteUserCompletablePayloadType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CompleteUserCompletablePayload")
  }
}
