package app.callbacks

import androidx.lifecycle.MutableLiveData

/** Sets the value, as MutableLiveData.setValue does, under the shrunk name the merged callbacks call it by. */
fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

/** The current value, as LiveData.getValue gives it, under the shrunk name the merged callbacks read it by. */
fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value

/**
 * Sets the value of a view model's LiveData that is exposed read-only but created as a MutableLiveData,
 * under the shrunk name the merged callbacks set it by.
 */
fun <T> androidx.lifecycle.LiveData<T>.k(value: T) = (this as MutableLiveData<T>).setValue(value)
