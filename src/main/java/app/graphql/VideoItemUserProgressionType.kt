/*
 * Exposes the GraphQL object type VideoItemUserProgression as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemUserProgressionType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("VideoItemUserProgression")
    }
}
