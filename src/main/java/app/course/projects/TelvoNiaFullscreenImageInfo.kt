/*
 * Describes one image for fullscreen display: its title, optional author avatar and name, URL and
 * placeholder colour.
 */
package app.course.projects

data class TelvoNiaFullscreenImageInfo(
    val title: String,
    val avatar: String?,
    val userName: String?,
    val url: String,
    val colorPlaceholder: String?,
)
