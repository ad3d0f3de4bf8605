package trackingmodel

import app.course4.PageType
import app.course4.ResultStatus

/** What a list deletion reports: the page it happened on and how it ended. */
data class TrackParams(
    val pageType: PageType? = null,
    val resultStatus: ResultStatus? = null,
)
