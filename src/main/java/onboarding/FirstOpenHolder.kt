package onboarding

import app.storage4.EventStore

/**
 * Wraps an EventStore; the holder adds no behaviour around it.
 */
class FirstOpenHolder(val firstOpenStorage: EventStore) {
    /** The store that holds the first-open flag. */
    val localDataSource: EventStore get() = firstOpenStorage
}
