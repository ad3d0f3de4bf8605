/*
 * Gives typed access to the toolbar, tab strip and pager of the My courses and Downloads screen by
 * finding each one under an already inflated root. Only bind builds an instance, so every field is
 * set.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of my_courses_download_view_pager_fragment: the toolbar, the tabs and the pager of My courses and Downloads.
 */
public final class MyCoursesDownloadsBinding {
    public final LinearLayout root;
    public final ToolbarCustom toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private MyCoursesDownloadsBinding(LinearLayout root, ToolbarCustom toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static MyCoursesDownloadsBinding bind(View rootView) {
        // Checks run in the order toolbar, tab_layout, view_pager, and the exception names
        // whichever of these is missing first.
        ToolbarCustom toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
        }
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
        }
        // The root is cast to LinearLayout only after all three views are found, so a wrong root
        // type surfaces as ClassCastException rather than as the missing-view message.
        return new MyCoursesDownloadsBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager);
    }
}
