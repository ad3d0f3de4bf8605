package org.dalririx.community.presentation.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Lets one of the merged handlers ((Any?) -> Any?, such as ScreenEventHandler) observe [this]:
 * each value goes to [handler], and what the handler returns is dropped.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, handler: (Any?) -> Any?) {
    observe(owner, Observer<T> { handler(it) })
}
