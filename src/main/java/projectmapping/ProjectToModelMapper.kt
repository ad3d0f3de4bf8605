/*
 * Turns a project into its row, using orEmpty fallbacks for missing cover, avatar and name text.
 */
package projectmapping

import app.course.model.CourseProject
import app.util.unboxOrZero
import telvonia.CourseProjectItemRow

object ProjectToModelMapper : (CourseProject) -> CourseProjectItemRow {
    override fun invoke(project: CourseProject): CourseProjectItemRow {
        // Urls and colors come from the same type-1 filter in the same order, so index i of both
        // lists belongs to one item.
        return CourseProjectItemRow(
            projectId = project.id?.toInt().unboxOrZero(),
            imageUrl = project.coverUrl.orEmpty(),
            userImageUrl = project.user?.avatarUrl.orEmpty(),
            fullName = project.user?.fullNameOrPermalink.orEmpty(),
            imagesPathUrls = ProjectMappers.namesMapper(project.contentItems),
            projectName = project.name,
            imagesColors = ProjectMappers.idsMapper(project.contentItems)
        )
    }
}
