package app.tracking7

/**
 * Callbacks for tracked events, selection, ranges, elapsed milliseconds and completion.
 */
interface AnalyticsListener {
    fun onEventTracked(eventType: Int, attributes: Map<String, Any>)
    fun onIndexSelected(index: Int)
    fun onRangeChanged(start: Int, count: Int)
    fun onTimeElapsed(timeMs: Long)
    fun onComplete()
}
