/*
 * Exposes the GraphQL object type RailsRoutes as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class RailsRoutesType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("RailsRoutes")
    }
}
