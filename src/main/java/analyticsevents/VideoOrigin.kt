package analyticsevents

import app.course4.PageType

/** Where a played video is watched from, sent as its page type's value. */
enum class VideoOrigin(val pageType: PageType) {
    PURCHASED_COURSE(PageType.PURCHASED_COURSE),
    DOWNLOADED_COURSE(PageType.DOWNLOADED_COURSE)
}
