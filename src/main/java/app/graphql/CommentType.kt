/*
 * Exposes the GraphQL object type Comment as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CommentType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Comment")
    }
}
