/*
 * Exposes the GraphQL object type ChangeUserPasswordPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ChangeUserPasswordPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("ChangeUserPasswordPayload")
    }
}
