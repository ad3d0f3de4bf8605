/*
 * Singleton RefreshEventBase value requesting a reload, carrying no data.
 */
package app.events4

object ReloadEvent : RefreshEventBase()
