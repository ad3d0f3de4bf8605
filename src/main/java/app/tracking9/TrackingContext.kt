package app.tracking9

import app.util.supplier.UserPlusRepository
import disposables.DisposableBag
import session.auth.SessionManager

/**
 * Holds the dependencies that tracking observers read.
 */
class TrackingContext(
    val eventTracker: EventTracker,
    val session: SessionManager,
    val getUser: UserPlusRepository
) {
    private val eventQueue: DisposableBag = DisposableBag()

    /** The subscriptions started for tracking, cleared when their view model is. */
    val disposables: DisposableBag get() = eventQueue
}
