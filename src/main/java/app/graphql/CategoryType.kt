/*
 * Exposes the GraphQL object type Category as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CategoryType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Category")
    }
}
