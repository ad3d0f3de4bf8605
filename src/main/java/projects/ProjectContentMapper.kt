/*
 * Turns a project's content items into viewer rows, and a project into the state of its
 * full-screen image viewer. ContentItemsMapper sends each item through ContentItemMapper and drops
 * items that give no row. ContentItemMapper chooses the row type from humanizedItemType, and uses
 * MissingMediaPredicate to skip unusable images. Image rows carry the ProjectFullScreen that the
 * caller passes in, while ProjectFullScreenMapper builds that state from a Project. Callers reach
 * the two entry points through mapToRows and mapToFullScreenInfo.
 */
package projects

import app.paging.Labeled
import app.project.fullscreen.ProjectFullScreen
import app.project.fullscreen.ProjectFullScreenImageInfo
import app.projectviewer.ProjectViewerEmbedRow
import app.projectviewer.ProjectViewerImageRow
import app.projectviewer.ProjectViewerVideoRow
import app.projectviewer.TextRow
import app.theme.badges.BadgeStyles
import app.util.isZero
import app.util.unboxOrZero
import comments.model.ContentItem
import comments.model.Project

class ProjectContentMapper(val tagGenerator: BadgeStyles) {

    private val contentsMapper = ContentItemsMapper()
    private val projectMapper = ProjectFullScreenMapper
    /**
     * contentsMapper is built before this field, which is safe because ContentItemsMapper reads
     * contentMapper only when it is invoked.
     */
    private val contentMapper = ContentItemMapper()
    private val imageFilter = MissingMediaPredicate

    private companion object {
        /**
         * Every state from ProjectFullScreenMapper starts at index 0; ImageStateFactory in
         * ProjectStatics later moves it to the image the user picked.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both are getters returning function objects, so callers write mapToRows(items, fullScreen)
     * or mapToFullScreenInfo(project).
     */
    val mapToRows get() = contentsMapper
    val mapToFullScreenInfo get() = projectMapper

    inner class ContentItemMapper : (ContentItem, ProjectFullScreen) -> Labeled? {
        override fun invoke(contentItem: ContentItem, projectFullScreen: ProjectFullScreen) =
            with(contentItem) {
                // Any type other than image, embed or text yields null, which ContentItemsMapper
                // leaves out.
                when (humanizedItemType) {
                    "image" -> {
                        // An image with a null or empty url, or with zero width or height, gives
                        // no row; otherwise the row also carries projectFullScreen.
                        takeUnless { imageFilter(contentItem) }?.let {
                            ProjectViewerImageRow(
                                url.orEmpty(),
                                width.unboxOrZero,
                                height.unboxOrZero,
                                it.colorPlaceHolder,
                                projectFullScreen
                            )
                        }
                    }

                    "embed" -> {
                        // An embed needs a non-empty url. A "video" embed with a non-empty
                        // high-quality thumbnail becomes a video row, and any other embed becomes
                        // a plain embed row; for example, a video with a null thumbnail gives
                        // ProjectViewerEmbedRow.
                        url?.takeIf { it.isNotEmpty() }?.let { url ->
                            if (embedType == "video" && embedThumbnailUrlHq?.isNotEmpty() == true) {
                                ProjectViewerVideoRow(
                                    url,
                                    embedThumbnailUrlHq
                                )
                            } else {
                                ProjectViewerEmbedRow(url)
                            }
                        }
                    }

                    "text" -> {
                        // Text items with null or empty HTML give no row.
                        htmlContent?.takeIf { it.isNotEmpty() }?.let { TextRow(it) }
                    }

                    else -> null
                }
            }
    }

    inner class ContentItemsMapper :
        (List<ContentItem>?, ProjectFullScreen) -> List<Labeled> {
        override fun invoke(
            items: List<ContentItem>?,
            projectFullScreen: ProjectFullScreen
        ): List<Labeled> {
            // Binds projectFullScreen once, so that mapNotNull can take a one-argument function.
            val contentItemMapper =
                fun(c: ContentItem): Labeled? = contentMapper(c, projectFullScreen)
            // A null list gives an empty list, and items mapped to null are dropped. For example,
            // an image with width 0 followed by a text item gives a single TextRow.
            return items?.mapNotNull(contentItemMapper).orEmpty()
        }
    }

    object MissingMediaPredicate : (ContentItem) -> Boolean {
        override fun invoke(contentItem: ContentItem) = with(contentItem) {
            // True marks an image as unusable, which ContentItemMapper then skips.
            url.isNullOrEmpty() || width.isZero || height.isZero
        }
    }

    object ProjectFullScreenMapper : (Project) -> ProjectFullScreen {
        override fun invoke(project: Project) = with(project) {
            // Lists only image items, using an empty url where one is missing. This does not apply
            // MissingMediaPredicate, so images left out of the rows still appear here. A null
            // contentItems gives an empty image list.
            ProjectFullScreen(
                project.name.orEmpty(),
                user?.fullNameOrPermalink.orEmpty(),
                user?.avatarUrl.orEmpty(),
                DEFAULT_INDEX,
                contentItems
                    ?.filter { it.humanizedItemType == "image" }
                    ?.map { contentInfo ->
                        with(contentInfo) {
                            ProjectFullScreenImageInfo(
                                url.orEmpty(),
                                colorPlaceHolder
                            )
                        }
                    }.orEmpty()
            )
        }
    }
}
