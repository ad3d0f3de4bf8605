package tabstrategies

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Configures the tabs of an endless pager; [kind] 2 is the plans carousel, whose tabs are page
 * dots: they carry no text and are not focusable, the pager alone moves between plans.
 */
class TabConfigurationCallbacks(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = null
        tab.view.isClickable = false
    }
}
