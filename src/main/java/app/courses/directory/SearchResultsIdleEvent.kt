/*
 * Singleton search results event that carries no data and compares by identity.
 */
package app.courses.directory

object SearchResultsIdleEvent : SearchResultsEvent()
