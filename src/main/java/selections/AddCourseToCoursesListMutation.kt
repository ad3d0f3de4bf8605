/*
 * Describes, as Apollo compiled selections, the response tree of the addCourseToCoursesList
 * mutation: one root field that takes the coursesList variable and selects a payload holding the
 * updated list and an error object. Each property is built from properties declared above it,
 * leaves first, and the last one holds the whole tree. The object initializes its properties in
 * textual order, so a property must stay below every property it passes to selections.
 */
package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import app.graphql.AddCourseToCoursesListPayloadType
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.CoursesListType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType
import app.graphql.UserType

object AddCourseToCoursesListMutation {
    @JvmField
    val userSelections: List<CompiledSelection> = listOf(CompiledField.Builder("email", StringScalarType.type).build())

    @JvmField
    val idAndTitleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build()
    )

    /**
     * Each course edge's node carries only id and title, a much smaller shape than the course
     * queries request.
     */
    @JvmField
    val nodeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("node", CourseType.type).selections(idAndTitleSelections).build())

    @JvmField
    val edgeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("edges", CourseEdgeType.type.list()).selections(nodeSelections).build())

    /**
     * Fields of the list returned in the payload. createdAt and updatedAt are read as Int scalars,
     * and courses nests edges, then node, then id and title.
     */
    @JvmField
    val coursesListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("public", BooleanScalarType.type).build(),
        CompiledField.Builder("user", UserType.type).selections(userSelections).build(),
        CompiledField.Builder("coursesCount", IntScalarType.type).build(),
        CompiledField.Builder("votesCount", IntScalarType.type).build(),
        CompiledField.Builder("createdAt", IntScalarType.type).build(),
        CompiledField.Builder("updatedAt", IntScalarType.type).build(),
        CompiledField.Builder("courses", CourseConnectionType.type).selections(edgeSelections).build()
    )

    @JvmField
    val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", IntScalarType.type).build(),
        CompiledField.Builder("description", StringScalarType.type).build()
    )

    /**
     * Despite its name, this holds both payload branches: coursesList with the full list shape,
     * and error with code and description, so a caller reads error alongside the list.
     */
    @JvmField
    val errorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("coursesList", CoursesListType.type).selections(coursesListSelections).build(),
        CompiledField.Builder("error", ResponseErrorType.type).selections(resultSelections).build()
    )

    /**
     * The coursesList argument is bound to the operation variable of the same name, so its value
     * is supplied when the operation runs, not stored here.
     */
    @JvmField
    val addCourseToCoursesListField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "addCourseToCoursesList", AddCourseToCoursesListPayloadType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("coursesList", CompiledVariable("coursesList")).build()
            )
        ).selections(errorSelections).build()
    )
}
