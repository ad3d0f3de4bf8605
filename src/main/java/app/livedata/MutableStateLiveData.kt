package app.livedata

import androidx.lifecycle.MutableLiveData

/** The app's name for androidx MutableLiveData: a LiveData whose value its owner sets. */
typealias MutableStateLiveData<T> = MutableLiveData<T>
