package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Settings the screens give their lists' adapters.
 */
object RecyclerViewExtensions {

    /** The list keeps its scroll position until the adapter has rows to restore it over. */
    @JvmStatic
    fun setPreventWhenEmpty(adapter: RecyclerView.Adapter<*>) {
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }
}
