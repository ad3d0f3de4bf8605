/*
 * Holds the compiled Apollo field list for a user progression: id, percentProgress, progress and
 * trackedAt, all left nullable because no notNull is applied.
 */
package app.graphql.response

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.IdScalarType

object UserProgressionSelections {

    val selections: List<CompiledSelection>
      
    /**
     * Runs once, on first access to the object; VideoItemWithProgressionSelections reuses this
     * list inside its fragment.
     */
    init {
        selections = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("percentProgress", app.graphql.FloatScalarType.type).build(),
            CompiledField.Builder("progress", app.graphql.IntScalarType.type).build(),
            CompiledField.Builder("trackedAt", app.graphql.IntScalarType.type).build()
        )
    }
}
