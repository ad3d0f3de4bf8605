package wishliststate

import app.state2.ListEventObject
import app.state2.ListEventObjectTwo
import app.state2.ListStateObject
import app.state2.ListStateObjectTwo
import app.state2.ParcelableEventObject
import app.state2.ParcelableState

/** The user has no wish list: the lists screen shows its empty view. */
val EmptyListsState: ParcelableState = ParcelableEventObject.instance

/** A request of the lists screen started: its progress view shows after a delay. */
typealias LoadingStarted = ListStateObjectTwo

/** A request of the lists screen ended: its progress view shows the loaded state. */
typealias LoadingFinished = ListStateObject

/** A list was removed: the lists screen tells so. */
typealias ListRemovedEvent = ListEventObjectTwo

/** Removing a list failed again: the lists screen shows the generic error. */
typealias RemoveListFailureEvent = ListEventObject
