package app.livedata

import androidx.lifecycle.MutableLiveData

/** The app's name for androidx MutableLiveData: a LiveData whose value its owner sets. */
typealias MutableStateLiveData<T> = MutableLiveData<T>

/** Hands the next event on to the observers: at once on the main thread, else posted to it. */
fun <T> MutableStateLiveData<T>.nextEvent(event: T) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) value = event else postValue(event)
}
