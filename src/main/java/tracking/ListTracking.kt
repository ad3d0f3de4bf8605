package tracking

import app.course4.ListAction
import app.course4.PageType
import app.course4.ResultStatus
import app.course4.Visibility

/** What the user did on a list screen, as tracked. */
typealias ListClickType = ListAction

/** Whether a tracked list is public or private. */
typealias ListType = Visibility

/** How a tracked list action ended. */
typealias ActionStatus = ResultStatus

/**
 * A tracked wishlist event: the page, the click that led there, the list's visibility and, for a
 * change of the list, how it ended.
 */
data class ListTrackingEvent(
    val listClickType: ListClickType? = null,
    val listType: ListType? = null,
    val pageType: PageType? = null,
    val status: ActionStatus? = null,
)
