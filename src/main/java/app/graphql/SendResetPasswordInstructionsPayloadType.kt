/*
 * Holds the schema object type SendResetPasswordInstructionsPayload, created once by
 * ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SendResetPasswordInstructionsPayloadType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("SendResetPasswordInstructionsPayload")
  }
}
