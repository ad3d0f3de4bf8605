package app.ixvenia.graphql

import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.core.TaskCallbacks
import P3.p_2
import P3.v_2

object LockedCourseFragment {
    /**
     * Selects id and isPractice through p_2, and locked through TaskCallbacks.buildRequest.
     */
    val lockedCourseFields: List<v_2> = listOf(
        p_2.a_2(
            "id",
            IdScalarType.type
        ).a(),
        p_2.a_2(
            "isPractice",
            BooleanScalarType.type
        ).a(),
        TaskCallbacks.buildRequest(
            "locked",
            BooleanScalarType.type
        )
    )
}
