/*
 * Data class pairing a video id with minute and second counts.
 */
package app.chromecast

data class ChromecastVideoProgressStepEvent(val videoId: Int, val minutes: Int, val seconds: Int)
