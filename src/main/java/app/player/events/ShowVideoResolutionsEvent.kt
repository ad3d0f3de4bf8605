/*
 * Event listing available video resolutions; toString labels it with a longer name than the class.
 */
package app.player.events

import app.videosettings.VideoResolution

data class ShowVideoResolutionsEvent(val videoResolutions: List<VideoResolution>) : CollectionEvent() {
  override fun toString(): String = "ShowAvailableVideoResolutionsViewEvent(videoResolutions=$videoResolutions)"
}
