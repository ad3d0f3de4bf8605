/*
 * Binds a tab bar row to a TabLayout. It rebuilds numbered tabs when the count differs, then
 * selects and scrolls to the stored selection. User selections are written back into the row and
 * reported to the listener.
 */
package app.aldaren

import android.view.View
import com.google.android.material.tabs.TabLayout
import databinding.ItemChildCoursesTabBarBinding
import app.paging.Identifiable
import app.util.unboxOrZero
import app.viewholder5.BaseViewHolder

class AldaRenTabBarViewHolder(
    val view: View,
    private val listener: TabSelectionListener?
) : BaseViewHolder<Identifiable>(view), TabLayout.OnTabSelectedListener {
    private var row: AldaRenTabBarRow? = null
    val binding = ItemChildCoursesTabBarBinding.bind(view)

    init {
        with(binding.target) {
            setSmoothScrollingEnabled(true)
        }
    }

    /**
     * Throws ClassCastException if the item is not a AldaRenTabBarRow.
     */
    override fun bindItem(item: Identifiable) = with(item as AldaRenTabBarRow) {
        this@AldaRenTabBarViewHolder.row = item

        with(binding.target) {
            // Detached first so that the rebuild and select below do not call onTabSelected, which
            // would overwrite the row or notify the listener.
            clearOnTabSelectedListeners()

            val tabRow = currentSelection
            val tabCount = aldaRenLength
            // Keeps the selection in 0 to aldaRenLength minus 1, e.g. selection 5 with 3 tabs
            // gives 2. A length of 0 makes the range empty, and coerceIn throws.
            val clampedTabRow = tabRow.coerceIn(DEFAULT_POSITION, tabCount - 1)

            // Tabs are only rebuilt when their number changed
            if (this.tabCount != tabCount) {
                // Labels are 1-based: three tabs pass the numbers 1, 2 and 3 to the string
                // resource.
                val positions = (1..tabCount).toList()
                removeAllTabs()
                positions.forEach { index ->
                    addTab(
                        newTab().setText(
                            this@AldaRenTabBarViewHolder.context.getString(2131887193, index.toString())
                        )
                    )
                }
            }

            getTabAt(clampedTabRow)?.select()

            post(ScrollToTabRunnable(this@AldaRenTabBarViewHolder, clampedTabRow))

            addOnTabSelectedListener(this@AldaRenTabBarViewHolder)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val selectedTabId = tab.position.unboxOrZero()
        // Written into the bound row so that the next bindItem restores this tab.
        row?.currentSelection = selectedTabId
        listener?.onTabSelected(selectedTabId)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    private companion object {
        const val DEFAULT_POSITION = 0
    }
}
