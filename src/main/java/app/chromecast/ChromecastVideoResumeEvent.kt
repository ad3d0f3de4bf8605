/*
 * Resume event for a video id. Data-class equality and hashing use that id.
 */
package app.chromecast

data class ChromecastVideoResumeEvent(val videoId: Int) : ChromecastVideoEventBase()
