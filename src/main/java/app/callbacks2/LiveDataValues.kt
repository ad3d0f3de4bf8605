package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/* The merged callbacks' short names for a LiveData's value: d(value) sets it, d() reads it (k is app.callbacks.k). */

internal fun <T> MutableLiveData<T>.d(value: T) = setValue(value)

internal fun <T> LiveData<T>.d(): T? = value
