/*
 * Keeps one state stream per event name, created lazily by getStream. Each publish method wraps
 * the params in a different header type and pushes it only to a stream that already exists, so
 * publishing an event no one has asked for is dropped.
 */
package analytics3

import app.network.headers.AuthHeaders
import app.network.headers.BaseHeaders
import app.network.headers.DefaultHeaders
import app.network.headers.TrackingHeaders
import livedata.ReadOnlyLiveData
import app.livedata.MutableStateLiveData
import app.livedata.nextEvent

class EventStreamRegistryImpl : EventStreamRegistry {
    private val streams = mutableMapOf<String, MutableStateLiveData<BaseHeaders>>()

    override fun getStream(event: String): ReadOnlyLiveData<BaseHeaders> {
        // Callers get a read-only view, and repeated calls for one event share the same underlying
        // stream.
        return ReadOnlyLiveData(
            streams.getOrPut(event) { MutableStateLiveData() }
        )
    }

    override fun publishFirstEvent(event: String, params: Map<String, String>) {
        streams[event]?.nextEvent(AuthHeaders(params))
    }

    override fun publishSecondEvent(event: String, params: Map<String, String>) {
        streams[event]?.nextEvent(TrackingHeaders(params))
    }

    override fun publishThirdEvent(event: String, params: Map<String, String>) {
        streams[event]?.nextEvent(DefaultHeaders(params))
    }
}
