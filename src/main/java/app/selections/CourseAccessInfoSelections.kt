/*
 * Describes, as Apollo compiled selections, which fields the course access query reads. Each list
 * is built from the ones above it, from the course's own fields up to the aliased courses root.
 * Only root is visible outside. Object properties initialise in declaration order, so each list
 * must stay below the lists it nests.
 */
package app.selections

import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/** The selections of getCourseAccessInfo: the course's id and the user's access to it. */
object CourseAccessInfoSelections {
    /**
     * Only id is declared non-null; userAccess and purchasedByUser may come back null.
     */
    private val courseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntScalarType.type.notNull()).build(),
        CompiledField.Builder("userAccess", StringScalarType.type).build(),
        CompiledField.Builder("purchasedByUser", BooleanScalarType.type).build(),
    )

    /**
     * __typename is selected beside the Course fragment so the response names each node's type,
     * and the fragment's fields apply only when that type is Course.
     */
    private val nodes: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("Course", listOf("Course")).selections(courseFields).build(),
    )

    private val connection: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("CourseConnection", listOf("CourseConnection"))
            .selections(listOf(CompiledField.Builder("nodes", CourseType.type.list()).selections(nodes).build()))
            .build(),
    )

    /**
     * Because of the alias, the response key is course rather than courses; the query's id
     * variable fills the field's id argument.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("courses", CourseConnectionType.type)
            .alias("course")
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
            .selections(connection)
            .build(),
    )
}
