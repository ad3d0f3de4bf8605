/*
 * Builds the compiled GraphQL selection for a course's access data once, when the object is first
 * used: the id plus the userAccess and purchasedByUser booleans. CourseListFields nests this list
 * inside its Course fragment, so any change here changes what that query asks for.
 */
package graphql.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType

internal object CourseAccessFields {

    val accessSelections: List<CompiledSelection>

    init {
        val id = CompiledField.Builder(
            name = "id",
            type = IdScalarType.type
        ).build()
        val userAccess = CompiledField.Builder(
            name = "userAccess",
            type = BooleanScalarType.type
        ).build()
        val purchasedByUser = CompiledField.Builder(
            name = "purchasedByUser",
            type = BooleanScalarType.type
        ).build()
        this.accessSelections = listOf<CompiledSelection>(id, userAccess, purchasedByUser)
    }
}
