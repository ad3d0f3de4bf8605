/*
 * Exposes the GraphQL object type PostConnection as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class PostConnectionType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("PostConnection")
    }
}
