/*
 * Pages a ViewPager2 between two fragments. Position 0 builds a new MyCoursesFragment and position
 * 1 a DownloadsFragment. Any other position throws, which cannot happen while getItemCount returns
 * 2.
 */
package org.dalririx.mycourses.presentation.views

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DownloadsPagerAdapter(
    activity: AppCompatActivity,
    val listener: DownloadsFragment.DownloadsListener
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MyCoursesFragment()
        1 -> DownloadsFragment()
        else -> throw IllegalStateException("PAGER_SIZE is bigger than the holding of the adapter")
    }
}
