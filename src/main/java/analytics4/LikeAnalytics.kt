package analytics4

import app.course4.BannerPlacement
import app.course4.PageType
import app.tracking9.EventTracker
import analytics.AnalyticsEvents

class LikeAnalytics(private val tracker: EventTracker) {

    /**
     * The page type is sent as is, but the placement is sent by its value.
     */
    fun trackLikeClicked(pageType: PageType, referrerZone: BannerPlacement) {
        tracker.track(
            AnalyticsEvents.main,
            "like_clicked",
            Pair("page_type", pageType),
            Pair("referrer_zone", referrerZone.value)
        )
    }
}
