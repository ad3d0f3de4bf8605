/*
 * Pause event holding a video id. Two events are equal when their ids match.
 */
package app.chromecast

data class ChromecastVideoPauseEvent(val videoId: Int) : ChromecastVideoEventBase()
