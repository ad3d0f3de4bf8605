package app.plus

import app.paging.Labeled

/**
 * Equality compares the renderables list element by element, in order.
 */
data class PlusPlansViewState(val renderables: List<Labeled>) {
    /** The rows, under the name the Plus landing reads them by. */
    val items: List<Labeled> get() = renderables
}
