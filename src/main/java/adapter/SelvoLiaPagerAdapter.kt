package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.dalririx.community.presentation.view.SelvoLiaCommunityFragment
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

/**
 * The tabs of the course player screen, in the order of its tab bar: the course content (units,
 * lessons, tasks and resources), the course community and the students' projects.
 */
class SelvoLiaPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /** How many of the tabs are shown: all three, or two when the course has no projects. */
    var pageCount: Int = PAGE_COUNT

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = when (position) {
        CONTENT_PAGE -> SelvoLiaContentFragment()
        COMMUNITY_PAGE -> SelvoLiaCommunityFragment()
        else -> SelvoLiaProjectsFragment()
    }

    companion object {
        const val CONTENT_PAGE = 0
        const val COMMUNITY_PAGE = 1
        const val PROJECTS_PAGE = 2
        private const val PAGE_COUNT = 3
    }
}
