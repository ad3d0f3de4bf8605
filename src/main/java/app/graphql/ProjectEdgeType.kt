/*
 * Exposes the GraphQL object type ProjectEdge as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ProjectEdgeType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("ProjectEdge")
    }
}
