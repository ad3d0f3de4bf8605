/*
 * Wraps a plain function as a LiveData Observer that calls it with each value, taking equality and
 * hash code from that function.
 */
package org.dalririx.mycourses.presentation.views

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val handler: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, whatever its class, as long as it
        // delegates to an equal function.
        return if (other is Observer<*> && other is FunctionAdapter) handler == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
