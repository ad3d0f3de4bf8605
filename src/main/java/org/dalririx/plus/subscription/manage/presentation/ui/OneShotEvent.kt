package org.dalririx.plus.subscription.manage.presentation.ui

import android.content.Context
import app.tracking9.EventTracker
import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import tracking.DefaultTrackingTarget

/** Something a manage-subscription screen does once: send an analytics event, or move to another screen. */
sealed class OneShotEvent {
    /** Sends [event] with [properties]. */
    data class AnalyticsEvent(val event: TrackedEvent, val properties: Map<String, Any?>) : OneShotEvent()

    /** Moves to the manage-subscription screen [action]. */
    data class Navigation(val action: ManageSubscriptionMainActivity.Destination) : OneShotEvent()
}

/** An analytics event of the manage-subscription screens, known by its [name]. */
data class TrackedEvent(val name: String) {
    /** Tracks this event with [withPayload] through the application's event tracker. */
    fun sendDispatch(withPayload: Map<String, Any?>, context: Context) {
        val tracker = (context.applicationContext as ComponentCallbacks).get<EventTracker>()
        tracker.track(DefaultTrackingTarget, name, *withPayload.toList().toTypedArray())
    }
}
