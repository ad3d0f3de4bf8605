package coursepresentation

import app.paging.Labeled

/**
 * What the course presentation tab shows: the rows of a loaded course, or the error that stopped
 * the load (no rows then).
 */
sealed class CoursePresentationState {
    abstract val renderables: List<Labeled>

    data class Loaded(override val renderables: List<Labeled>) : CoursePresentationState()

    data class Error(val error: String) : CoursePresentationState() {
        override val renderables: List<Labeled>
            get() = emptyList()
    }
}
