/*
 * Singleton VideoEventBase value for stopping video, carrying no data.
 */
package app.events4

object StopVideoEvent : VideoEventBase()
