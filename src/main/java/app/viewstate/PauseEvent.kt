/*
 * Singleton pause event; being an object, all uses share one instance.
 */
package app.viewstate

object PauseEvent : BaseEvent2()
