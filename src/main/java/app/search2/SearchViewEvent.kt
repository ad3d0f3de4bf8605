/*
 * Base type for search view events; unlike the other base types it has no members and is not
 * Parcelable.
 */
package app.search2

abstract class SearchViewEvent
