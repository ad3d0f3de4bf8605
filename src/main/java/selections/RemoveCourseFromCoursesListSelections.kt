package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.RemoveCourseFromCoursesListPayloadType

/**
 * Selection tree for the removeCourseFromCoursesList mutation response. Its payload selects the
 * same coursesList and error fields as saveCoursesList.
 */
object RemoveCourseFromCoursesListSelections {
    @JvmField
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("removeCourseFromCoursesList", RemoveCourseFromCoursesListPayloadType.type)
            .arguments(listOf(CompiledArgument.Builder("coursesList", CompiledVariable("coursesList")).build()))
            .selections(SaveCoursesListMutation.errorSelections)
            .build()
    )
}
