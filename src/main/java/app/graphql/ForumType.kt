/*
 * Exposes the GraphQL object type Forum as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ForumType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Forum")
    }
}
