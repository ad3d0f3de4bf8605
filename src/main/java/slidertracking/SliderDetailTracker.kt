package slidertracking

import analytics.AnalyticsEvents
import app.tracking9.EventTracker

/** Tracks what the user does on a slider's detail screen. */
class SliderDetailTracker(private val tracker: EventTracker) {

    fun onBack() = tracker.track(AnalyticsEvents, "slider_detail_back")

    fun onSliderItemSelected(sliderId: Int) =
        tracker.track(AnalyticsEvents, "slider_item_selected", "slider_id" to sliderId)
}
