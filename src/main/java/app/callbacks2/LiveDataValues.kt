package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/* The merged callbacks' short names for a LiveData's value: k and d(value) set it, d() reads it. */

internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

internal fun <T> MutableLiveData<T>.d(value: T) = setValue(value)

internal fun <T> LiveData<T>.d(): T? = value
