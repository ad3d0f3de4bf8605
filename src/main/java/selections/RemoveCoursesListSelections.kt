package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.DestroyCoursesListPayloadType

/**
 * Selection tree for the removeCoursesList mutation, which calls destroyCoursesList. Its payload
 * selects the same coursesList and error fields as saveCoursesList.
 */
object RemoveCoursesListSelections {
    @JvmField
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("destroyCoursesList", DestroyCoursesListPayloadType.type)
            .arguments(listOf(CompiledArgument.Builder("coursesList", CompiledVariable("coursesList")).build()))
            .selections(SaveCoursesListMutation.errorSelections)
            .build()
    )
}
