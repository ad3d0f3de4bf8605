package app.tracking.amplitude

/**
 * One analytics service that EventTracker hands events, traits, revenue and screens to.
 */
abstract class DestinationBase {
    abstract fun onStart()
    abstract fun onStop()
    abstract fun identify(aliasId: String, traits: List<Pair<String, Any>>)
    abstract fun updateTraits(data: List<Pair<String, Any>>, replace: Boolean)
    abstract fun addUserProperties2(data: List<Pair<String, Any>>)
    abstract fun sendRevenue2(parameters: List<Pair<String, Any>>)
    abstract fun screen(screenName: String)

    /** Starts the service; the application calls it once Koin has started. */
    fun start() = onStart()

    /** Stops the service. */
    fun stop() = onStop()

    /** Sets the user's [properties] on this destination. */
    fun updateUserProperties(properties: Map<String, Any>) = addUserProperties2(properties.toList())

    /** Sends revenue; a property whose value is null is left out. */
    fun trackRevenue(properties: Map<String, Any?>) {
        sendRevenue2(properties.mapNotNull { (key, value) -> value?.let { key to it } })
    }
}
