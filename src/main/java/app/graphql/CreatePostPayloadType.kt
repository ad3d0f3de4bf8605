/*
 * Exposes the GraphQL object type CreatePostPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CreatePostPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("CreatePostPayload")
    }
}
