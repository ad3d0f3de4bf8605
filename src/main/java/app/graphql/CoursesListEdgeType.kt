/*
 * Exposes the GraphQL object type CoursesListEdge as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CoursesListEdgeType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("CoursesListEdge")
    }
}
