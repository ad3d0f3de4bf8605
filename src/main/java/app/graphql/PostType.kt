/*
 * Exposes the GraphQL object type Post as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class PostType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Post")
    }
}
