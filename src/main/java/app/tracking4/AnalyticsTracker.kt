/*
 * Turns category visits and search steps into analytics events sent through the wrapped
 * EventTracker. List values are joined into one comma-separated string by the companion's
 * joinWithCommas. Category events go through trackWithFlag with the flag true. Search events go
 * through track under AnalyticsEvents.SearchEvents, with "Courses" as the content type.
 */
package app.tracking4

import kotlin.collections.distinct
import app.tracking9.EventTracker
import analytics.AnalyticsEvents
import analytics.AppDestination
import org.dalririx.courses_core.domain.entities.Category
import types.Platform

class AnalyticsTracker(val tracker: EventTracker) {

    /** The event tracker these events go through, for the screens that send their own events. */
    val analytics: EventTracker get() = tracker
    val eventTracker: EventTracker get() = tracker

    /**
     * Ids are deduplicated but titles are not, so two visits to category 3 titled "Art" send "3"
     * and "Art,Art". An empty list sends "-1" and "N/A".
     */
    fun trackLastCategoryVisited(categories: List<Category>) {
        tracker.trackWithFlag(
            AppDestination.Categories,
            arrayOf<Pair<String, Any>>(
                Pair(
                    "appLastCategoryIdVisited", categories.map {
                        it.id
                    }.distinct().ifEmpty {
                        listOf(-1)
                    }.joinWithCommas()
                ),
                Pair(
                    "appNameLastCategoryIdVisited", categories.map {
                        it.title
                    }.ifEmpty {
                        listOf("N/A")
                    }.joinWithCommas()
                )
            ),
            true
        )
    }

    fun trackSearchStarted(searchText: String) {
        tracker.track(
            AnalyticsEvents.SearchEvents,
            "search_started",
            "search_term" to searchText,
            "search_content_type" to "Courses"
        )
    }

    /** [trackSearchCompleted] under the search screen's names. */
    fun trackSearchCompleted(query: String, results: Int) = trackSearchCompleted(numberOfResults = results, searchText = query)

    /**
     * Unlike search_started, this event also carries the result count and Platform.android as
     * event_sender.
     */
    fun trackSearchCompleted(numberOfResults: Int, searchText: String) {
        tracker.track(
            AnalyticsEvents.SearchEvents,
            "search_completed",
            "search_term" to searchText,
            "search_content_type" to "Courses",
            "number_of_results" to numberOfResults,
            "event_sender" to Platform.android
        )
    }

    companion object {
        /** The ids as one tracking value, e.g. [3, 7] gives "3,7". */
        fun formatIds(ids: List<Int>): String = ids.joinWithCommas()

        /**
         * Puts a comma before every element but the first, so [3, 7] gives "3,7" and [] gives "".
         * A null element is written as "null" by StringBuilder.append.
         */
        fun List<*>.joinWithCommas(): String {
            var str = StringBuilder()
            forEachIndexed { index, any ->
                if (index > 0) {
                    str.append(",")
                }
                str.append(any)
            }
            return str.toString()
        }
    }
}
