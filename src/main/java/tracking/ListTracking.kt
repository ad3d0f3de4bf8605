package tracking

import app.course4.ListAction
import app.course4.ResultStatus
import app.course4.Visibility

/** What the user did on a list screen, as tracked. */
typealias ListClickType = ListAction

/** Whether a tracked list is public or private. */
typealias ListType = Visibility

/** How a tracked list action ended. */
typealias ActionStatus = ResultStatus

/** A list-details view: the click that led there and the list's visibility. */
data class ListTrackingEvent(
    val listClickType: ListClickType?,
    val listType: ListType?
)
