package org.dalririx.fullscreen_image_viewer.ui

import analytics.ImageViewerListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fullscreen.FullScreenImage

class FullscreenImagePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val listener: ImageViewerListener?,
    val items: List<FullScreenImage>
) : FragmentStateAdapter(fragmentActivity) {

    init {
        fragmentActivity.supportFragmentManager.fragments
            .filterIsInstance<FullscreenImageViewerFragment>()
            .forEach { it.listener = listener }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The listener is copied when the adapter creates a fragment. Fragments that
     * FragmentStateAdapter restores from saved state receive it in the init block.
     */
    override fun createFragment(position: Int): Fragment {
        return FullscreenImageViewerFragment.newInstance(items[position])
            .apply { this.listener = this@FullscreenImagePagerAdapter.listener }
    }
}
