/*
 * Exposes the GraphQL object type CoursesListConnection as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CoursesListConnectionType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("CoursesListConnection")
    }
}
