package app.storage2

import app.tracking.Tracker

/**
 * Small holder class that carries the analytics [Tracker] instance.
 */
class AnalyticsHolder(val analytics: Tracker)
