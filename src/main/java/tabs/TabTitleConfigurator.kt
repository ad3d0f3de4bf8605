package tabs

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.dalririx.R

/**
 * Labels the tabs of the course player screen when the course has projects: the content, the
 * community and the students' projects, in the order of its pager.
 */
class TabTitleConfigurator(private val activity: Activity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.getString(
            when (position) {
                0 -> R.string.selvo_lia_tab_content
                1 -> R.string.selvo_lia_tab_community
                else -> R.string.selvo_lia_tab_projects
            }
        )
    }
}
