/*
 * SubtitlesState object with no data, for subtitles being shown.
 */
package app.player.state

object SubtitlesShown : SubtitlesState()
