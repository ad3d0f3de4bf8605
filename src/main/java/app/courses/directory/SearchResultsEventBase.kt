/*
 * Sealed class that declares no members and carries no state.
 */
package app.courses.directory

sealed class SearchResultsEventBase
