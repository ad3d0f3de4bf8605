package app.events4

import app.course.rows.SkeletonHeaderRow
import app.lessons.list.LessonRow
import app.paging.Labeled

/**
 * Default renderables are one skeleton header plus SKELETON_ITEMS empty rows, so 4 gives 5 items.
 */
data class SelvoLiaLoadingState(
        val SKELETON_ITEMS: Int = 4,
        val renderables: List<Labeled> =
                listOf<Labeled>(SkeletonHeaderRow())
                .plus(
                        MutableList(SKELETON_ITEMS){ LessonRow.EMPTY}
                )
) : SelvoLiaStateBase2() {

    /** The skeleton rows, as the course player screen lists them. */
    val items: List<Labeled> get() = renderables
}
