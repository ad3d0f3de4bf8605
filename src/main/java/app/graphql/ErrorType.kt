/*
 * Exposes the GraphQL object type Error as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ErrorType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Error")
    }
}
