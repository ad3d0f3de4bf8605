package listeners

import app.ui.setPreventWhenEmpty
import ui.list.ItemAdapter

/** The list adapters' settings, called with the adapter as an argument. */
object Adapters {
    /** Scroll state restore waits until the adapter has items. */
    @JvmStatic
    fun setPreventWhenEmpty(adapter: ItemAdapter) = adapter.setPreventWhenEmpty()
}
