package app.dispatch2

import androidx.lifecycle.MutableLiveData

/** Sets the value, as MutableLiveData.setValue does, under the shrunk name the merged callbacks call it by. */
internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
