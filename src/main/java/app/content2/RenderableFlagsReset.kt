package app.content2

import app.aldaren.CourseItem
import app.paging.Labeled

/**
 * Resets the renderable
 * completion flag to false
 */
val renderableFlagsReset : (Labeled) -> Labeled = { tmp ->
    (tmp as CourseItem).copy(
           userAccess = true,
           itemId = null,
           isCompleted = false
    )
}
