package app.databinding;

import android.view.View;

import org.dalririx.R;
import org.dalririx.profile.presentation.customview.ProfileTabBar;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of the profile's toolbar overlay: its toolbar and its tab bar.
 */
public final class ItemToolbarOptionsBinding {
    public final View root;
    public final ToolbarCustom toolbarSecondLevel;
    public final ProfileTabBar headerNodes;
    /** The tab bar: the same view as headerNodes. */
    public final ProfileTabBar tabBar;

    private ItemToolbarOptionsBinding(View root, ToolbarCustom toolbarSecondLevel, ProfileTabBar headerNodes) {
        this.root = root;
        this.toolbarSecondLevel = toolbarSecondLevel;
        this.headerNodes = headerNodes;
        this.tabBar = headerNodes;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ItemToolbarOptionsBinding bind(View rootView) {
        ToolbarCustom toolbarSecondLevel = rootView.findViewById(R.id.toolbarSecondLevel);
        if (toolbarSecondLevel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarSecondLevel));
        }
        ProfileTabBar headerNodes = rootView.findViewById(R.id.headerNodes);
        if (headerNodes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerNodes));
        }
        return new ItemToolbarOptionsBinding(rootView, toolbarSecondLevel, headerNodes);
    }
}
