package app.search.filter

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue

/**
 * Adapts a predicate to a function; each call wraps value and predicate in a new DrawerState.
 */
class PredicateWrapper(val predicate: (DrawerValue) -> Boolean) : (DrawerValue) -> DrawerState {
    override fun invoke(value: DrawerValue) = DrawerState(value, predicate)
}
