/*
 * Declares a single-method functional interface, implementable as a lambda, that receives an event
 * string with its navigation origin.
 */
package app.events2

import app.content3.NavigationOrigin

fun interface EventSink {
    fun dispatch(event: String, origin: NavigationOrigin)
}
