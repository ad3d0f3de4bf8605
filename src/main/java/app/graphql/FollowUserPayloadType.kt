/*
 * Exposes the GraphQL object type FollowUserPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class FollowUserPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("FollowUserPayload")
    }
}
