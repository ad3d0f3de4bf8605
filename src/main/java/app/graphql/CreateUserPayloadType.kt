/*
 * Exposes the GraphQL object type CreateUserPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CreateUserPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("CreateUserPayload")
    }
}
