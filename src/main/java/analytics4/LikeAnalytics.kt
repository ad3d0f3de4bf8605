package analytics4

import comments.model.Project
import app.course4.BannerPlacement
import app.course4.PageType
import app.tracking9.EventTracker
import analytics.AnalyticsEvents
import tracking.InteractionZone

class LikeAnalytics(val tracker: EventTracker) {

    /** The tracker the project screens send their own events through. */
    val analytics: EventTracker get() = tracker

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

    /** A comment was sent on the project, whatever the server then answers. */
    fun trackCommentIsSubmitted(project: Project) {
        tracker.track(
            AnalyticsEvents.main,
            "project_comment_submitted",
            Pair("project_id", project.id),
            Pair("course_id", project.courseId)
        )
    }

    /** A like or unlike of the project, with the part of the page it came from. */
    fun trackInteraction(pageType: PageType, zone: InteractionZone) {
        tracker.track(
            AnalyticsEvents.main,
            "like_clicked",
            Pair("page_type", pageType),
            Pair("referrer_zone", zone.name.lowercase())
        )
    }
}
