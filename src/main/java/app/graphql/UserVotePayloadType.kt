/*
 * Exposes the GraphQL object type UserVotePayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class UserVotePayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("UserVotePayload")
    }
}
