package app.content2

import app.aldaren.CourseItem
import app.paging.Labeled

/**
 * Updates the renderable flags
 * from locked to unlocked and
 * from incomplete to completed
 */
class RenderableUpdater(private val id: Long) : (Labeled) -> Labeled {
    /**
     * Any row that is not a CourseItem throws ClassCastException, so only matching rows should be
     * passed in.
     */
    override fun invoke(tmp: Labeled): Labeled =
            (tmp as CourseItem).copy(
                    userAccess = null,
                    isEnabled = true,
                    itemId = id,
                    progress = 0f,
                    isCompleted = true
            )
}
