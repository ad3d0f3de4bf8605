/*
 * Exposes the GraphQL object type PostEdge as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class PostEdgeType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("PostEdge")
    }
}
