package analytics

import app.tracking9.EventTracker
import io.reactivex.rxjava3.core.Completable

/** Tracks that the slider [sliderId] was opened from [origin] once subscribed. */
fun EventTracker.trackSliderOpened(sliderId: String, origin: String): Completable = Completable.fromAction {
    track(AnalyticsEvents, "slider_opened", "slider_id" to sliderId, "origin" to origin)
}
