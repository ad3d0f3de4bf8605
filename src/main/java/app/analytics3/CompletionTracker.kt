package app.analytics3

import app.course4.MarkedState
import analytics.AnalyticsEvents
import app.tracking9.EventTracker

/**
 * Both events send the same three keys with the same types; only the event name distinguishes task
 * clicks from unit clicks.
 */
class CompletionTracker(private val tracker: EventTracker) {

  fun trackTaskCompletedClick(clickType: MarkedState, courseId: Int, categoryId: Int) {
    tracker.track(
        AnalyticsEvents, "task_completed_clicked",
        "course_id" to courseId,
        "category_id" to categoryId,
        "click_type" to clickType
    )
  }

  fun trackUnitCompletedClick(clickType: MarkedState, courseId: Int, categoryId: Int) {
    tracker.track(
        AnalyticsEvents, "unit_completed_clicked",
        "course_id" to courseId,
        "category_id" to categoryId,
        "click_type" to clickType
    )
  }
}
