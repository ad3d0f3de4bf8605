package app.text.util

import androidx.lifecycle.MutableLiveData

/** Sets [value] as the live data's current value (on the main thread). */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
