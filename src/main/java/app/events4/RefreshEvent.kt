/*
 * Singleton RefreshEventBase value requesting a refresh, carrying no data.
 */
package app.events4

object RefreshEvent : RefreshEventBase()
