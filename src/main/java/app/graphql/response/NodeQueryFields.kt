/*
 * Builds the selection for a nodes lookup whose entries are VideoItem objects, reusing the video
 * item shape from LessonQueryFields through a type fragment.
 */
package app.graphql.response

import app.graphql.StringScalarType
import app.graphql.VideoItemType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection

object NodeQueryFields {
    /**
     * __typename is requested so each node can be matched against the VideoItem fragment before
     * LessonQueryFields.videoItemFields is applied.
     */
    @JvmField
    val videoItemNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
            .apply { selections(LessonQueryFields.videoItemFields) }.build(),
    )

    /**
     * nodes is a nullable list whose entries may also be null, because list() is applied without
     * notNull().
     */
    @JvmField
    val nodesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", VideoItemType.type.list())
            .apply { selections(videoItemNodeFields) }.build(),
    )
}
