/*
 * Event holding one video id. As a data class, it compares by value.
 */
package app.chromecast

data class ChromecastVideoChangedEvent(val videoId: Int) : ChromecastVideoEventBase()
