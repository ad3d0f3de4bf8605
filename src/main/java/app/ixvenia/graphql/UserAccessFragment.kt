package app.ixvenia.graphql

import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.core.TaskCallbacks
import P3.p_2
import P3.v_2

object UserAccessFragment {
    /**
     * Selects id, userAccess and purchasedByUser. The last is built with
     * TaskCallbacks.buildRequest, unlike the first two.
     */
    val userAccessFields: List<v_2> = listOf(
        p_2.a_2(
            "id",
            IdScalarType.type
        ).a(),
        p_2.a_2(
            "userAccess",
            BooleanScalarType.type
        ).a(),
        TaskCallbacks.buildRequest(
            "purchasedByUser",
            BooleanScalarType.type
        )
    )
}
