/*
 * Exposes the GraphQL object type AccessToken as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class AccessTokenType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("AccessToken")
    }
}
