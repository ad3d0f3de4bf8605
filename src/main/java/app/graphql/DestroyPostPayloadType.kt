/*
 * Exposes the GraphQL object type DestroyPostPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class DestroyPostPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("DestroyPostPayload")
    }
}
