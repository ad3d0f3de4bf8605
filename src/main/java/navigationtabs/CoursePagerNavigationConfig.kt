/*
 * Gives TabLayoutMediator the landing tab titles; it calls onConfigureTab once per pager position,
 * and each title comes from the activity's strings.
 */
package navigationtabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import landingviews.CoursePagerAdapter
import org.dalririx.R
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/** Names the landing's tabs after their pages: the presentation, then the content. */
class CoursePagerNavigationConfig(private val activity: MiveRoActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Any position other than PRESENTATION_PAGE is titled as content.
        tab.text = activity.getString(
            if (position == CoursePagerAdapter.PRESENTATION_PAGE) R.string.landing_tab_presentation else R.string.landing_tab_content
        )
    }
}
