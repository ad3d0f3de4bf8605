/*
 * Pairs the list of fullscreen images with the position to show first.
 */
package app.course.projects

data class TelvoNiaFullscreenParams(
    val initialActivePosition: Int,
    val fullScreenImages: List<TelvoNiaFullscreenImageInfo>,
)
