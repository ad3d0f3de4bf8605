package redux

import com.segment.analytics.kotlin.core.BaseEvent

/** Hands an analytics event on to the next step of the event pipeline. */
typealias EventForwarder = (BaseEvent) -> Unit
