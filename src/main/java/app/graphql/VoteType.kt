/*
 * Exposes the GraphQL object type Vote as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VoteType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Vote")
    }
}
