/*
 * Puts a row for the user's current project at the head of a row list. buildRows removes any
 * earlier project row or empty-state row from a copy of the rows, then addReviewRow inserts either
 * a project row or an empty-state row.
 */
package review.rows

import app.dorvonor.UserCurrentProjectEmptyStateRow
import app.dorvonor.UserCurrentProjectRow
import app.course.mapping.orFalse
import app.paging.Labeled
import app.resources.ResourceProvider
import app.url.ImageUrlResolver
import app.util.unboxOrZero
import model.projects.UserCurrentProject

class ReviewRowsMapper(
    private val stringsProvider: ResourceProvider,
    private val imageParser: ImageUrlResolver,
) {
    /**
     * Changes data in place and always inserts at index 0, so the new row leads the list.
     */
    fun addReviewRow(
        data: MutableList<Labeled>,
        currentProject: UserCurrentProject?,
        projectOpenedTimes: String?,
        shouldShowEmptyState: Boolean,
    ) {

        // A null project adds the empty-state row only when shouldShowEmptyState is set; otherwise
        // the list is left unchanged.
        when {
            currentProject == null && shouldShowEmptyState -> {
                data.add(0, UserCurrentProjectEmptyStateRow())
                return
            }
            currentProject == null -> return
        }

        // Missing counts become zero, and a blank or null name falls back to the welcome_back
        // string; projectOpenedTimes fills authorName.
        data.add(0, UserCurrentProjectRow(
            projectId = currentProject?.id ?: "",
            coverUrl = imageParser.resolve(
                currentProject?.coverUrl ?: "",
                ImageUrlResolver.ImageSize.HIGH),
            likesCount = currentProject?.votes.unboxOrZero(),
            commentsCount = currentProject?.comments.unboxOrZero(),
            viewedCount = currentProject?.visits.unboxOrZero(),
            projectTitle = currentProject?.name.takeUnless { it.isNullOrBlank() } ?:
            stringsProvider.getString(R.string.welcome_back),
            authorName = projectOpenedTimes ?: "",
            isPublished = currentProject?.public.orFalse()
        ))
    }

    fun buildRows(
        currentProject: UserCurrentProject?,
        projectOpenedTimes: String?,
        existingRows: List<Labeled>,
    ): MutableList<Labeled> {
        // Works on a copy, so existingRows is never changed; for example, [old project row, A, B]
        // becomes [new project row, A, B], or [empty state, A, B] when the project is null.
        val newRows = existingRows.toMutableList()
        newRows.removeAll(PlaceholderRowPredicate)
        newRows.removeAll(SummaryRowPredicate)
        addReviewRow(newRows,currentProject, projectOpenedTimes, true)
        return newRows
    }

    /** The rows with [currentProject]'s row (greeting [userName]) at their head, as [buildRows] makes them. */
    fun build(currentProject: UserCurrentProject?, userName: String?, rows: List<Labeled>): MutableList<Labeled> =
        buildRows(currentProject, userName, rows)

    /** The same rows under the name a project's deletion rebuilds them by (no project, no name: the empty state). */
    fun map(currentProject: UserCurrentProject?, userName: String?, rows: List<Labeled>): MutableList<Labeled> =
        buildRows(currentProject, userName, rows)

    /** Turns a cover's public id into an image address. */
    val imageUrlResolver: ImageUrlResolver get() = imageParser

    companion object
}
