package Bq

import androidx.lifecycle.MutableLiveData

/** Sets the value, on the main thread (the merged callbacks' short name for setValue). */
internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
