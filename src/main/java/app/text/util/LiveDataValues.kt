package app.text.util

import androidx.lifecycle.LiveData

/** The value the live data holds now, or null before any was set. */
fun <T> LiveData<T>.currentValue(): T? = value
