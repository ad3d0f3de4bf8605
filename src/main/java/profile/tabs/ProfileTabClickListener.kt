package profile.tabs

import android.view.View
import org.dalririx.profile.presentation.customview.ProfileTabBar

/**
 * Selects the tab at index in tabBar when it is tapped, and tells the bar's listener.
 */
class ProfileTabClickListener(
    private val tabBar: ProfileTabBar,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        tabBar.setSelectedPosition(index)
        tabBar.profileTabBarListener?.onTabSelected(index)
    }
}
