/*
 * Describes the response tree of the saveCoursesList mutation: a root field that takes the
 * coursesList variable and returns a payload with the saved list and an error object. Below the
 * root field, the tree is identical to AddCourseToCoursesListMutation's, so a change to the
 * payload shape may need to be made in both. Properties are built leaves first and must stay below
 * the properties they reference, because the object initializes them in order.
 */
package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseType
import app.graphql.CoursesListType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.ResponseErrorType
import app.graphql.SaveCoursesListPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType

object SaveCoursesListMutation {
    @JvmField
    val userSelections: List<CompiledSelection> = listOf(CompiledField.Builder("email", StringScalarType.type).build())

    @JvmField
    val idAndTitleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build()
    )

    /**
     * Courses inside the saved list are reduced to id and title on each edge's node.
     */
    @JvmField
    val nodeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("node", CourseType.type).selections(idAndTitleSelections).build())

    @JvmField
    val edgeSelections: List<CompiledSelection> = listOf(CompiledField.Builder("edges", CourseEdgeType.type.list()).selections(nodeSelections).build())

    /**
     * The list shape includes the owner's email, counts of courses and votes, and createdAt and
     * updatedAt read as Int scalars.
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
     * Holds both payload branches, coursesList and error, not only the error. error gives an Int
     * code and a description string.
     */
    @JvmField
    val errorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("coursesList", CoursesListType.type).selections(coursesListSelections).build(),
        CompiledField.Builder("error", ResponseErrorType.type).selections(resultSelections).build()
    )

    /**
     * The input arrives only through the coursesList variable. No other field in this tree takes
     * an argument.
     */
    @JvmField
    val saveCoursesListField: List<CompiledSelection> = listOf(
        CompiledField.Builder("saveCoursesList", SaveCoursesListPayloadType.type)
            .arguments(listOf(CompiledArgument.Builder("coursesList", CompiledVariable("coursesList")).build()))
            .selections(errorSelections)
            .build()
    )
}
