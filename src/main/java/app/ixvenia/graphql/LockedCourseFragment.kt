/*
 * Holds one reusable selection list for a course's lock state, shared by any query that embeds it.
 */
package app.ixvenia.graphql

import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.core.TaskCallbacks
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Neither id nor isPractice calls notNull, so either may come back null in a response.
 */
object LockedCourseFragment {
    /**
     * Selects id and isPractice through CompiledField, and locked through TaskCallbacks.buildRequest.
     */
    val lockedCourseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            IdScalarType.type
        ).build(),
        CompiledField.Builder(
            "isPractice",
            BooleanScalarType.type
        ).build(),
        TaskCallbacks.buildRequest(
            "locked",
            BooleanScalarType.type
        )
    )
}
