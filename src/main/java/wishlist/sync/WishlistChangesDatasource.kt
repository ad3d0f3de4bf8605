package wishlist.sync

import analytics3.EventStreamRegistry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Tells the screens that show wishlists that one changed: a channel of the event registry, whose
 * payload (the list's SYNC_ID_KEY, if any) travels as strings. A removed list goes out as the
 * registry's second kind of event (changeevents.WishListRemoved), every other change as its plain kind.
 */
class WishlistChangesDatasource(private val registry: EventStreamRegistry) {

    /** The registry's streams are LiveData, set on the main thread; a change arrives on its request's thread. */
    fun publish(channel: String, payload: Map<*, *>?) {
        AndroidSchedulers.mainThread().scheduleDirect { registry.publishThirdEvent(channel, payload.asStrings()) }
    }

    /** The same as [publish], under the name the change callbacks use. */
    fun emit(channel: String, payload: Map<*, *>?) = publish(channel, payload)

    /** The same as [publish], under the name the change callbacks use. */
    fun send(channel: String, payload: Map<*, *>?) = publish(channel, payload)

    fun publishRemoved(channel: String, payload: Map<*, *>?) {
        AndroidSchedulers.mainThread().scheduleDirect { registry.publishSecondEvent(channel, payload.asStrings()) }
    }

    private fun Map<*, *>?.asStrings(): Map<String, String> =
        orEmpty().entries.associate { (key, value) -> key.toString() to value.toString() }
}
