/*
 * Sealed root of the event types, so a when over its subclasses can be exhaustive.
 */
package app.courses.directory

sealed class BaseEvent2
