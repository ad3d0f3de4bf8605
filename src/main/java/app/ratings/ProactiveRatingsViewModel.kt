package app.ratings

import app.storage4.RatingStore
import connectivity.NetworkMonitor
import livedata.SingleLiveEvent
import viewmodel.DisposableViewModel

/**
 * networkChanges only goes to the superclass and is not kept as a field here.
 */
class ProactiveRatingsViewModel(private val proactiveRatingsTimer: RatingStore, networkChanges: NetworkMonitor) : DisposableViewModel(networkChanges) {

    private val mutableActions: SingleLiveEvent<RatingsAction> = SingleLiveEvent()

    /**
     * This is the same object as mutableActions, not a copy, and its declared type does not narrow
     * access to it.
     */
    val actions: SingleLiveEvent<RatingsAction> = mutableActions

    /** The store that records when the ratings prompt was offered and answered. */
    val ratingsStore: RatingStore
        get() = proactiveRatingsTimer

    /** The same one-shot actions as [actions], under the name the rating flow posts them to. */
    val events: SingleLiveEvent<RatingsAction>
        get() = mutableActions

}
