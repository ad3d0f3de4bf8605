package onboarding

import app.storage4.EventStore

/**
 * Wraps an EventStore; the holder adds no behaviour around it.
 */
class FirstOpenHolder(val firstOpenStorage: EventStore)
