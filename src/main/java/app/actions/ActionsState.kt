package app.actions

import app.paging.Labeled

/**
 * A state that carries the rows an action sheet shows; its observer submits [items] to the
 * sheet's adapter.
 */
interface ActionsState {
    val items: List<Labeled>
}
