/*
 * Sealed root of the pause and resume events, allowing exhaustive when-checks.
 */
package app.viewstate

sealed class BaseEvent2
