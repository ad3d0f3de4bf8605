package app.actions

import androidx.lifecycle.MutableLiveData

/* The merged actions' short name for setting a LiveData's value. */

internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
