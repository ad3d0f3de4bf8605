/*
 * Selects mostRecentViewedVideoItems for the courseId variable, with first limiting the request to
 * one item. It reads __typename, plus the fields of NodeQueryFields.nodesFields when the type is
 * VideoItemConnection.
 */
package app.graphql.selections

import app.graphql.StringScalarType
import app.graphql.VideoItemConnectionType
import app.graphql.response.NodeQueryFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object VideoItemConnectionSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val typenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
            CompiledFragment.Builder("VideoItemConnection", listOf("VideoItemConnection"))
                .apply { selections(NodeQueryFields.nodesFields) }
                .build()
        )

    val mostRecentViewedSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("mostRecentViewedVideoItems", VideoItemConnectionType.type)
                .apply {
                    // first is the literal 1 rather than a variable, so every execution asks for
                    // exactly one item. courseId comes from the operation variable.
                    arguments(listOf(
                        CompiledArgument.Builder("courseId", CompiledVariable("courseId")).build(),
                        CompiledArgument.Builder("first", 1).build()
                    ))
                }.apply { selections(typenameSelections) }
                .build()
        )
}
