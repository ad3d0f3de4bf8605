/*
 * Queue-finished event holding a video id. Equality compares that id.
 */
package app.chromecast

data class ChromecastVideoQueueFinishedEvent(val videoId: Int) : ChromecastVideoEventBase()
