/*
 * Keeps an endless ViewPager2 looping: when scrolling settles or a drag starts on an end copy
 * page, it jumps to the matching real page without animation and selects the tab at that index.
 */
package pager

import androidx.viewpager2.widget.ViewPager2

import org.dalririx.libraries.endless_viewpager.EndLessTabLayout

class PagerTabSyncListener(
    val pager: ViewPager2,
    val tabLayout: EndLessTabLayout
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {

        if (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING) {

            // With n pages, page 0 mirrors page n-2 and page n-1 mirrors page 1; for 5 pages, 0
            // jumps to 3 and 4 jumps to 1, and a null adapter means no jump.
            val duplicateForFirstPage = pager.adapter?.let { it.itemCount - 2 }
            val duplicateForLastPage = pager.adapter?.let { it.itemCount - 1 }

            // The first and last pages are copies; jump from them to the matching real page without animation
            val pagerCurrentItem = pager.currentItem
            val nextLoopPosition = if (pagerCurrentItem == 0) {
                duplicateForFirstPage
            } else if (duplicateForLastPage != null && pagerCurrentItem == duplicateForLastPage) {
                1
            } else {
                null
            }

            if (nextLoopPosition != null) {
                pager.setCurrentItem(nextLoopPosition, false)
                // The tab is picked by the same index, so the tab layout needs one tab per pager
                // page, copies included.
                tabLayout.selectTab(tabLayout.getTabAt(nextLoopPosition), true)
            }
        }
    }
}
