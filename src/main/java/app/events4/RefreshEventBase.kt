/*
 * Sealed root separating RefreshEvent from ReloadEvent, both singletons shown here.
 */
package app.events4

sealed class RefreshEventBase
