package databinding;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the endless view pager's root and its inner pager, both fixed at construction.
 */
public final class ViewPagerWithTabLayoutBinding {
    public final FrameLayout root;
    public final ViewPager2 viewPager;

    public ViewPagerWithTabLayoutBinding(FrameLayout root, ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }
}
