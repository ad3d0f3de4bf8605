package databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab bar row of a basic course's child courses. The row's layout is the TabLayout
 * itself, which is both the root and the target of the binding.
 */
public final class ItemChildCoursesTabBarBinding {
    public final TabLayout root;
    public final TabLayout target;

    private ItemChildCoursesTabBarBinding(TabLayout root) {
        this.root = root;
        this.target = root;
    }

    /** Binds a row whose root view is the tab bar; any other root throws ClassCastException. */
    public static ItemChildCoursesTabBarBinding bind(View view) {
        return new ItemChildCoursesTabBarBinding((TabLayout) view);
    }
}
