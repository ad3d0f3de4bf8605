package app.courses.selections

import app.graphql.AddCourseToCoursesListPayloadType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import selections.SaveCoursesListMutation

/**
 * Selection tree for the addCourseToCoursesList mutation: its payload selects the same coursesList
 * and error fields as saveCoursesList.
 */
object AddCourseToCoursesListMutationSelections {
    @JvmField
    val addCourseToCoursesListField = listOf(
        CompiledField.Builder("addCourseToCoursesList", AddCourseToCoursesListPayloadType.type)
            .arguments(listOf(CompiledArgument.Builder("coursesList", CompiledVariable("coursesList")).build()))
            .selections(SaveCoursesListMutation.errorSelections)
            .build()
    )
}
