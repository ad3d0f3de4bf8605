/*
 * Adapts a ViewEventHandler into a LiveData Observer that passes each value to it. Equality and
 * hash code follow the handler, so two observers wrapping equal handlers count as the same
 * observer when LiveData adds or removes them.
 */
package org.dalririx.mycourses.presentation.views

import app.ui.handlers.ViewEventHandler

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class DownloadsFunctionObserver(private val handler: ViewEventHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) handler == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
