/*
 * Exposes the GraphQL object type ProjectConnection as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ProjectConnectionType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("ProjectConnection")
    }
}
