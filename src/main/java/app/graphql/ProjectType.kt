/*
 * Exposes the GraphQL object type Project as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ProjectType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Project")
    }
}
