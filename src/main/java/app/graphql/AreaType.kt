/*
 * Exposes the GraphQL object type Area as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class AreaType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Area")
    }
}
