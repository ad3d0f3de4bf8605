/*
 * Wraps the course detail selections in a fragment on Course, then places that under a nodes list,
 * so a course list response is read down to units and lessons.
 */
package course.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.CourseType
import app.graphql.StringScalarType

// Common fragments
object CourseFragments {
    /**
     * __typename is selected beside the fragment because the fragment's fields apply only when the
     * returned typename matches its possible types, here just Course.
     */
    val courseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("Course", listOf("Course"))
            .apply { selections(CourseDetailFields.courseDetailSelections) }
            .build()
    )
    
    /**
     * list() is applied without notNull() at either level, so nodes is a nullable list of nullable
     * Course objects.
     */
    val courseNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nodes", CourseType.type.list())
            .apply { selections(courseFields) }
            .build()
    )
}
