/*
 * A selectable video track; isEnabled defaults to false when it is omitted.
 */
package app.videosettings

data class VideoResolution (val trackIndex: Int, val trackName: String, val width: Int, val isEnabled: Boolean = false)
