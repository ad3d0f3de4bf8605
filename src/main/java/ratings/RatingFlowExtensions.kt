package ratings

import app.storage4.KeyValueStorage
import app.storage4.RatingStore
import livedata.SingleLiveEvent

/** The key-value storage behind the ratings store. */
internal val RatingStore.preferences: KeyValueStorage
    get() = storage

/** Posts one action to the screen that observes it, from the main thread; always accepted. */
internal fun <T> SingleLiveEvent<T>.tryEmit(value: T): Boolean {
    setValue(value)
    return true
}
