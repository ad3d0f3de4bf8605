/*
 * A playback speed: its label, its rate factor, and an enabled flag that defaults to false.
 */
package app.videosettings

data class VideoSpeed (val speedName: String, val speedValue: Float, val isEnabled: Boolean = false)
