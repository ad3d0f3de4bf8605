package pagers

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Makes an endless pager wrap around. Its adapter pads the pages with the last one in front and
 * the first one at the end, so when scrolling settles on a padding page the pager jumps, without
 * animation, to the real page it copies; the tab of that page is selected.
 */
class EndlessTabPageCallback(
    private val pager: ViewPager2,
    private val tabLayout: TabLayout,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val count = pager.adapter?.itemCount ?: return
        if (count < 3) return
        val target = when (pager.currentItem) {
            0 -> count - 2
            count - 1 -> 1
            else -> return
        }
        pager.setCurrentItem(target, false)
        tabLayout.getTabAt(target)?.select()
    }
}
