/*
 * Lists the fields that IxveNiaQuery's Course fragment reads: id, userAccess and purchasedByUser,
 * the last built through TaskCallbacks instead of a CompiledField builder.
 */
package app.ixvenia.graphql

import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.core.TaskCallbacks
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object UserAccessFragment {
    /**
     * id and userAccess stay nullable, as neither calls notNull.
     */
    val userAccessFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            IdScalarType.type
        ).build(),
        CompiledField.Builder(
            "userAccess",
            BooleanScalarType.type
        ).build(),
        TaskCallbacks.buildRequest(
            "purchasedByUser",
            BooleanScalarType.type
        )
    )
}
