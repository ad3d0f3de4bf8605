/*
 * Builds two nested Apollo selection sets. One is a video item with its id, its duration and its
 * user progression. The progression object is read through a non-null __typename field plus a
 * VideoItemUserProgression fragment that reuses UserProgressionSelections.
 */
package app.graphql.response

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemUserProgressionType

object VideoItemWithProgressionSelections {

    val progressionSelections: List<CompiledSelection>
    val videoItemSelections: List<CompiledSelection>

    /**
     * progressionSelections must be assigned first, because the videoItemUserProgression field
     * below reads it.
     */
    init {
        progressionSelections = listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder(
                "VideoItemUserProgression",
                listOf("VideoItemUserProgression")
            ).apply {
                selections(UserProgressionSelections.selections)
            }.build()
        )

        videoItemSelections = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("duration", IntScalarType.type).build(),
            CompiledField.Builder("videoItemUserProgression", VideoItemUserProgressionType.type).apply {
                selections(progressionSelections)
            }.build()
        )
    }
}
