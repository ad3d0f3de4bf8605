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

  /** The tracker the course content's screens send their own events through. */
  val analytics: EventTracker get() = tracker

  /** A unit of the course content was marked or unmarked completed. */
  fun trackUnitCompletion(action: tracking.CompletionAction, courseId: Int, categoryId: Int) {
    tracker.track(
        AnalyticsEvents, "unit_completed_clicked",
        "course_id" to courseId,
        "category_id" to categoryId,
        "click_type" to action.value
    )
  }

  /** A lesson of the course content was marked or unmarked completed. */
  fun trackLessonCompletion(action: tracking.CompletionAction, courseId: Int, categoryId: Int) {
    tracker.track(
        AnalyticsEvents, "lesson_completed_clicked",
        "course_id" to courseId,
        "category_id" to categoryId,
        "click_type" to action.value
    )
  }
}
