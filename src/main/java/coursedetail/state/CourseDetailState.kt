package coursedetail.state

import app.course.state.ContentState
import app.paging.Labeled

/** The course detail screen's state: its rows (see [ContentState]). */
typealias CourseDetailState = ContentState

/** The detail of course [courseId] was loaded: [rows] are shown. */
@Suppress("UNUSED_PARAMETER")
fun CourseDetailLoaded(rows: List<Labeled>, courseId: String): CourseDetailState = ContentState.Success(rows)

/** The detail could not be loaded: nothing is shown. */
val CourseDetailFailed: CourseDetailState = ContentState.Success(emptyList())
