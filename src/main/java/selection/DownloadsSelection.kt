package selection

import app.aldaren.CourseItem
import app.aldaren.SelectionState
import app.paging.Labeled

/**
 * The selection of the downloads list: each course row (a [CourseItem] keyed by its course id)
 * carries its [CourseItem.selectionState]; other rows (the total size) stay as they are.
 */

/** Starts selecting: the row of course [courseId] is selected, every other course row can be. */
fun selectDownloads(courseId: Int, items: List<Labeled>?): List<Labeled>? = items?.map { item ->
    if (item is CourseItem) {
        item.copy(selectionState = if (item.courseId == courseId) SelectionState.Selected else SelectionState.UnSelected)
    } else {
        item
    }
}

/** The row of course [courseId] takes [state]; the other rows are unchanged. */
fun setSelectionMode(courseId: Int, state: SelectionState, items: List<Labeled>?): List<Labeled>? = items?.map { item ->
    if (item is CourseItem && item.courseId == courseId) item.copy(selectionState = state) else item
}

/** The course ids of the selected rows, in list order; none for no list. */
fun selectedDownloadIds(items: List<Labeled>?): List<Int> =
    items.orEmpty().filterIsInstance<CourseItem>().filter { it.selectionState == SelectionState.Selected }.mapNotNull { it.courseId }
