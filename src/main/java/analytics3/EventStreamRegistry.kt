package analytics3

import app.network.headers.BaseHeaders
import livedata.ReadOnlyLiveData

/**
 * Streams are keyed by event name, and each publish targets one named stream.
 */
interface EventStreamRegistry {
    fun getStream(event: String): ReadOnlyLiveData<BaseHeaders>
    fun publishFirstEvent(event: String, params: Map<String, String>)
    fun publishSecondEvent(event: String, params: Map<String, String>)
    fun publishThirdEvent(event: String, params: Map<String, String>)
}
