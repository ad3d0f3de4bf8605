package app.plus

import app.paging.Labeled

/**
 * Equality compares the renderables list element by element, in order.
 */
data class PlusPlansViewState(val renderables: List<Labeled>)
