package app.graphql.response

import P3.p_2
import P3.v_2
import app.graphql.IdScalarType

/**
 * Progression fields that VideoItemWithProgressionSelections nests under its
 * VideoItemUserProgression branch.
 */
object UserProgressionSelections {

    val selections: List<v_2>
      
    init {
        selections = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("percentProgress", app.graphql.FloatScalarType.type).a(),
            p_2.a_2("progress", app.graphql.IntScalarType.type).a(),
            p_2.a_2("trackedAt", app.graphql.IntScalarType.type).a()
        )
    }
}
