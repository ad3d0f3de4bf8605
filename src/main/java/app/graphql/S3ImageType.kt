/*
 * Holds the GraphQL object type named S3Image, built once through ListAdapters.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class S3ImageType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("S3Image")
    }
}
