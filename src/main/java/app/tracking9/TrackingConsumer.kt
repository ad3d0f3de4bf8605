package app.tracking9

import user.User

/** The observer that tracks the logged-in user's purchase properties, under the name MainViewModel uses. */
typealias TrackingConsumer = TransactionObserver<User>
