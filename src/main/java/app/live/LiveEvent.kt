package app.live

import androidx.annotation.MainThread
import livedata.SingleLiveEvent

/** A one-shot event: [emit] hands a value to the observers once. */
open class LiveEvent<T> : SingleLiveEvent<T>() {
    @MainThread
    fun emit(value: T) = setValue(value)
}
