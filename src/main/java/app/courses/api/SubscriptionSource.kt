package app.courses.api

import streams.Stream

interface SubscriptionSource {
    /**
     * Star-projected, so consumers read elements only as Any? here.
     */
    val subscription: Stream<*>
}
