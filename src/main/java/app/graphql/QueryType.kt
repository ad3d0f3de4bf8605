/*
 * Exposes the GraphQL object type Query as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class QueryType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Query")
    }
}
