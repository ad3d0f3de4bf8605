/*
 * Sealed root for video play, pause, track change and stop events.
 */
package app.events4

sealed class VideoEventBase
