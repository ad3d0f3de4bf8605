package app.projectviewer

import app.R
import app.paging.Labeled
import app.project.fullscreen.ProjectFullScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectViewerImageRow(
    val imagePath: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val colorPlaceHolder: String?,
    val projectFullScreen: ProjectFullScreen
): Labeled {
    /**
     * itemHash is the data-class hash, so a change to any field, including projectFullScreen,
     * counts as a changed row.
     */
    override val id: Int
        get() = R.layout.item_viewer_image
    override fun getItemHash(): Int =
        hashCode()
    override val title: String
        get() = imagePath

    /** The image's path, size and placeholder colour, under the names the card's binding reads them by. */
    val featureImagePath: String get() = imagePath
    val featureImageWidth: Int get() = imageWidth
    val featureImageHeight: Int get() = imageHeight
    val featureImagePlaceholderColor: String? get() = colorPlaceHolder
}
