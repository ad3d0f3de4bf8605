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

    /** Tells the observers of the [event] stream that it changed (a plain event, with [params] if any). */
    fun publish(event: String, params: Map<String, String>?) = publishThirdEvent(event, params.orEmpty())

    /** The same as [publish], under the name the follow callbacks use. */
    fun send(event: String, params: Map<String, String>?) = publish(event, params)

    /** The same as [publish], under the name the session manager uses for its forced logout. */
    fun emit(event: String, params: Map<String, String>?) = publish(event, params)

    /** Tells the observers of the Plus subscription's changes stream that the subscription changed. */
    fun receiveSyncEvents() = publish("PLUS_SUBSCRIPTION_CHANGES_CHANNEL", null)

    /** Publishes the event, as publish does, under the name the subscription and credit callbacks call it by. */
    fun post(event: String, params: Map<String, String>?) = publish(event, params)
}
