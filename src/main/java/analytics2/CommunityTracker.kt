/*
 * Turns community and forum actions into named analytics events, each sent through the held
 * EventTracker as an event name followed by key–value pairs.
 */
package analytics2

import analytics.AnalyticsEvents
import app.course.models.EditorParams
import app.tracking9.EventTracker
import kotlin.Pair

class CommunityTracker(
    val tracker: EventTracker
) {

    /** The tracker itself, for the screens that send their own forum events. */
    val analytics: EventTracker get() = tracker

    /*********************************************************************
     * COMMUNITY
     ********************************************************************/
    fun logCourseCommunityPageViewed(courseId: Int, categoryId: Int, topicId: Int?) {
        // The pair for topicId is passed on even when topicId is null.
        tracker.track(
            AnalyticsEvents,
            "course_community_page_viewed",
            Pair("course_id", courseId),
            Pair("category_id", categoryId),
            Pair("topic_id", topicId)
        )
    }

    fun logForumCommentStarted(param: EditorParams) {
        // course_type comes from isBasic: true gives "course_basics" and false gives
        // "course_originals". Page type and subtype are sent as their key strings.
        tracker.track(
            AnalyticsEvents,
            "forum_comment_started",
            Pair("course_id", param.courseId),
            Pair("category_id", param.categoryId),
            Pair("topic_id", param.topicId),
            Pair("course_type", if (param.isBasic) "course_basics" else "course_originals"),
            Pair("is_exercise", param.isExercise),
            Pair("page_type", param.pageType.key),
            Pair("page_subtype", param.pageSubtype.key)
        )
    }

}
