package app.discover.callbacks

import app.discover.presentation.StatusBarEvent
import org.dalririx.discover.presentation.views.DiscoverFragment

/**
 * The discover screen's callback that takes whether its search view shows. [kind] names the
 * callback among the screen's ones; the discover screen passes 13, the search view's visibility,
 * which goes into the status bar state so its colours follow the search view.
 */
class DiscoverCallbacks(val target: Any, val kind: Int) : (Boolean) -> Unit {

    override fun invoke(isSearchVisible: Boolean) {
        val viewModel = (target as DiscoverFragment).viewModel
        viewModel.actions.setValue(viewModel.actionMapper.map(StatusBarEvent.SearchViewVisibilityChanged(isSearchVisible)))
    }
}
