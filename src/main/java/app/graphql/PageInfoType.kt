/*
 * Exposes the GraphQL object type PageInfo as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class PageInfoType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("PageInfo")
    }
}
