package app.content2

import app.certificates.ItemWrapper
import app.aldaren.CourseItem
import app.paging.Labeled

/**
 * Given a List of CourseItem and a List of ItemWrapper,
 * updates every CourseItem that has an ItemWrapper with the same id:
 * title (set to the completed tag)
 * userAccess
 * certificateDownloadUrl
 */
val renderableMerger: (List<Labeled>, List<ItemWrapper>, String) -> List<Labeled> = { rows, wrappers, completedString ->
    rows.map { tmp ->
        when(tmp) {
            is CourseItem ->
                wrappers.firstOrNull { it.id == tmp.courseId }?.let {
                    // Only the first wrapper with a matching id is used. Rows with no match, and
                    // rows that are not courses, are returned unchanged.
                    tmp.copy(
                            title = completedString,
                            userAccess = true,
                            certificateDownloadUrl = it.certificateDownloadUrl
                    )
                } ?: tmp
            else -> tmp
        }
    }
}
