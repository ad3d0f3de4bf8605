/*
 * Supplies the three top-level pages to a ViewPager2. Positions 0, 1 and 2 give the content,
 * community and projects fragments. Each fragment is built by reflection through its no-argument
 * constructor and gets an empty argument bundle.
 */
package selvolia.content

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.dalririx.community.presentation.view.SelvoLiaCommunityFragment
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

class ContentPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    /**
     * Must not exceed 3, because createFragment throws for any higher position; a lower value
     * hides the last pages.
     */
    var pageCount = 3

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SelvoLiaContentFragment::class.java.newInstance().apply { arguments = bundleOf() }
            1 -> SelvoLiaCommunityFragment::class.java.newInstance().apply { arguments = bundleOf() }
            2 -> SelvoLiaProjectsFragment::class.java.newInstance().apply { arguments = bundleOf() }
            else -> throw IllegalStateException("PAGER_SIZE is bigger than the holding of the adapter")
        }
    }
}
