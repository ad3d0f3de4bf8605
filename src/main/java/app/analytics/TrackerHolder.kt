package app.analytics

import com.segment.analytics.kotlin.core.Analytics

/** Holds the Segment analytics instance, whose settings the diagnostics report reads through [config]. */
class TrackerHolder(val analytics: Analytics) {

    val config: Config get() = Config(analytics.configuration)

    /** The hosts and flush settings the events are sent with. */
    class Config(configuration: com.segment.analytics.kotlin.core.Configuration) {
        val apiHost: String = configuration.apiHost
        val cdnHost: String = configuration.cdnHost
        val flushAt: Int = configuration.flushAt
        val flushInterval: Int = configuration.flushInterval
        val policies: List<Any> = configuration.flushPolicies
    }
}
