package mappers

import app.course.projects.TelvoNiaFullscreenImageInfo
import app.course.projects.TelvoNiaFullscreenParams
import app.paging.Labeled
import telvonia.CourseProjectItemRow

/** Builds what the full-screen project viewer shows from a carousel's project rows. */
object FullscreenParamsMapper {

    /**
     * Every project row of [rows] becomes one full-screen image (its cover, with its title and
     * author), and the viewer opens at [clicked]'s image; rows of other kinds are skipped.
     */
    fun projectFullscreenParamsMapper(rows: List<Labeled>, clicked: CourseProjectItemRow): TelvoNiaFullscreenParams {
        val projects = rows.filterIsInstance<CourseProjectItemRow>()
        val images = projects.map { project ->
            TelvoNiaFullscreenImageInfo(
                title = project.projectName.orEmpty(),
                avatar = project.userImageUrl,
                userName = project.fullName,
                url = project.imageUrl,
                colorPlaceholder = project.imagesColors.firstOrNull()
            )
        }
        val position = projects.indexOfFirst { it.projectId == clicked.projectId }.coerceAtLeast(0)
        return TelvoNiaFullscreenParams(position, images)
    }
}
