/*
 * Builds the selection tree for a course detail query, ending in courseDetailSelection: courses
 * with an id variable, then edges, then each edge's node. A node asks for isBasic, its courseUnits
 * with lessons and tasks, a finalProject, and nested courses that again carry units and a final
 * project. Every videoItem field selects __typename plus a fragment on VideoItem whose fields come
 * from VideoItemWithProgressionSelections. The lists are built once, when the object is first
 * used, and each is declared before the lists that nest it, because an object's properties are
 * initialised in order.
 */
package app.graphql.selections

import app.graphql.response.VideoItemWithProgressionSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseEdgeType
import app.graphql.CourseExerciseType
import app.graphql.CourseLessonType
import app.graphql.CourseTaskType
import app.graphql.CourseType
import app.graphql.CourseUnitType
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemType

internal object CourseDetailFields {
    /**
     * __typename lets the parser check the runtime type, and the fragment's fields are read only
     * when that type is VideoItem.
     */
    private val videoItemFragment : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull() )
            .build(),
            CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
                .selections(VideoItemWithProgressionSelections.videoItemSelections)
                .build()
        )

    /**
     * A lesson of the node's own units: its id and its video item, read through videoItemFragment.
     */
    private val videoItemSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("videoItem", VideoItemType.type)
                .selections(videoItemFragment)
                .build()
        )

    /**
     * completedByUser is a nullable Boolean, so a missing value parses as null rather than
     * failing.
     */
    private val completedByUserSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("completedByUser", BooleanScalarType.type
            ).build()
        )

    /**
     * A unit of the top-level node. notNull().list() means the list itself may be null, but none
     * of its elements may be.
     */
    private val unitSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list())
                .selections(videoItemSelection)
                .build(),
            CompiledField.Builder("courseTasks", CourseTaskType.type.notNull().list())
                .selections(completedByUserSelection)
                .build(),
            CompiledField.Builder("completedByUser", BooleanScalarType.type
            ).build()
        )

    /**
     * Same content as videoItemFragment; this copy serves the node's finalProject.
     */
    private val videoItemTypenameSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull() )
                .build(),
            CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
                .selections(VideoItemWithProgressionSelections.videoItemSelections)
                .build()
        )

    /**
     * The node's finalProject is typed CourseExerciseType, but it is asked for id and videoItem
     * the same way a lesson is.
     */
    private val videoItemTaskSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("videoItem", VideoItemType.type)
                .selections(videoItemTypenameSelection)
                .build()
        )

    /**
     * Same content as videoItemFragment, used by lessons inside nested courses.
     */
    private val videoItemWideSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull() )
                .build(),
            CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
                .selections(VideoItemWithProgressionSelections.videoItemSelections)
                .build()
        )

    private val videoItemWithItemSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("videoItem", VideoItemType.type)
                .selections(videoItemWideSelection)
                .build()
        )

    /**
     * Same fields as completedByUserSelection, used for tasks inside nested courses.
     */
    private val taskCompletionSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("completedByUser", BooleanScalarType.type).build()
        )

    /**
     * Unit selection for nested courses. It matches unitSelection field for field but points at
     * its own lesson and task lists.
     */
    private val lessonsAndTasksSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list())
                .selections(videoItemWithItemSelection)
                .build(),
            CompiledField.Builder("courseTasks", CourseTaskType.type.notNull().list())
                .selections(taskCompletionSelection)
                .build(),
            CompiledField.Builder("completedByUser", BooleanScalarType.type
            ).build()
        )

    /**
     * Same content again, for the final project of nested courses.
     */
    private val videoItemAltSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull() )
                .build(),
            CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
                .selections(VideoItemWithProgressionSelections.videoItemSelections)
                .build()
        )

    private val finalProjectSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type
            ).build(),
            CompiledField.Builder("videoItem", VideoItemType.type)
                .selections(videoItemAltSelection)
                .build()
        )

    /**
     * What each course under node.courses asks for: its units and its final project, but not
     * isBasic.
     */
    private val unitsSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list())
                .selections(lessonsAndTasksSelection)
                .build(),
            CompiledField.Builder("finalProject", CourseExerciseType.type)
                .selections(finalProjectSelection)
                .build()
        )

    /**
     * The node's own fields. courses nests one more level, so one response carries both the course
     * and its child courses with their units.
     */
    private val coursesNodeSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("isBasic", BooleanScalarType.type
            ).build(),
            CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list())
                .selections(unitSelection)
                .build(),
            CompiledField.Builder("finalProject", CourseExerciseType.type)
                .selections(videoItemTaskSelection)
                .build(),
            CompiledField.Builder("courses", CourseType.type.notNull().list())
                .selections(unitsSelection)
                .build()
        )

    /**
     * node is a nullable CourseType, so an edge may arrive without a course.
     */
    private val nodeSelection : List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("node", CourseType.type)
                .selections(coursesNodeSelection)
                .build()
        )

    /**
     * edges is a nullable list of nullable edges, so both the list and each entry need a null
     * check when read.
     */
    private val edgesSelection : List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("edges", CourseEdgeType.type.list())
                .selections(nodeSelection)
                .build()
        )

    /**
     * The only non-private member. id is bound to the operation variable named id, so its value is
     * supplied when the query runs, not fixed here.
     */
    val courseDetailSelection : List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("courses", CourseConnectionType.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder("id", CompiledVariable("id"))
                            .build()
                    )
                )
                .selections(edgesSelection)
                .build()
        )
}
