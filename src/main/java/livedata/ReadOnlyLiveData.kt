package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A read-only view of source: observers get the source's values, and nothing can be set through it.
 */
class ReadOnlyLiveData<T>(private val source: LiveData<T>) : LiveData<T>() {
    private val forward = Observer<T> { setValue(it) }

    override fun getValue(): T? = source.value

    override fun onActive() {
        source.observeForever(forward)
    }

    override fun onInactive() {
        source.removeObserver(forward)
    }
}
