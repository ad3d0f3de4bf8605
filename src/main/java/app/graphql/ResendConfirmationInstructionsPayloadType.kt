/*
 * Exposes the GraphQL object type ResendConfirmationInstructionsPayload as one shared companion
 * value, built once on first use.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ResendConfirmationInstructionsPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("ResendConfirmationInstructionsPayload")
    }
}
