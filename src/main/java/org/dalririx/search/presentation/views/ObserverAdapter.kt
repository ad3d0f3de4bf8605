/*
 * Wraps a plain Kotlin function as a LiveData Observer that passes each value to the function, and
 * counts two adapters as equal when they hold equal functions.
 */
package org.dalririx.search.presentation.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> ||
            other !is FunctionAdapter
        ) return false

        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
