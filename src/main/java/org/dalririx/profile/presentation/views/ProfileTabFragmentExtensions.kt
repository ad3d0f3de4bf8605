package org.dalririx.profile.presentation.views

import android.view.View
import app.tracking.api.TrackingApi
import app.tracking9.EventTracker
import app.ui.setDebouncedClickListener

/** The id of the user whose profile the tab shows, under the name the courses tab reads it by. */
internal fun ProfileTabFragment.getTitle(): String = title

/** Sends [properties] as user properties, as trackWithFlag does, in the call form the profile tab uses. */
internal fun EventTracker.track(event: TrackingApi, properties: Array<out Pair<String, Any?>>, once: Boolean) =
    trackWithFlag(event, properties, once)

/** A click listener that drops taps within [debounceTimeMillis] of the last one handled. */
internal fun View.setDebouncedClickListener(debounceTimeMillis: Long, onDebouncedClick: () -> Unit) =
    setDebouncedClickListener(debounceInterval = debounceTimeMillis, onClick = { onDebouncedClick() })
