package app.callbacks

import androidx.lifecycle.MutableLiveData

/** Sets the value, as MutableLiveData.setValue does, under the shrunk name the merged callbacks call it by. */
fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
