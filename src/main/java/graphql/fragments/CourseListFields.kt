/*
 * Builds the compiled selections for a list of courses with their access data. Each list node
 * selects __typename and a fragment on Course whose fields come from CourseAccessFields.
 * coursesSelections wraps these as the nodes list field. Reading CourseAccessFields here
 * initializes that object first, so its list is already built when used.
 */
package graphql.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.CourseType
import app.graphql.StringScalarType

internal object CourseListFields {

    val courseSelections: List<CompiledSelection>

    val coursesSelections: List<CompiledSelection>

    init {
        val typename = CompiledField.Builder(
            name = "__typename",
            type = StringScalarType.type.notNull()
        ).build()


        // With typeCondition and possibleTypes both set to Course, the fragment's access fields
        // apply only to nodes whose __typename is Course.
        val courseFragment = CompiledFragment.Builder(
            typeCondition = "Course",
            possibleTypes = listOf("Course")
        ).selections(CourseAccessFields.accessSelections).build()

        this.courseSelections = listOf<CompiledSelection>(typename, courseFragment)

        val nodes = CompiledField.Builder(
            name = "nodes",
            type = CourseType.type.list()
        ).selections(this.courseSelections).build()

        this.coursesSelections = listOf<CompiledSelection>(nodes)
    }
}
