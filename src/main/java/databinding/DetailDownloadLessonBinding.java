package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import org.dalririx.player.main.presentation.views.CustomPlayerView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of the downloaded lesson screen: the player, and below it a scrolling block with the
 * lesson's title and description, under the toolbar. The root is the parent layout.
 */
public final class DetailDownloadLessonBinding {
    public final ConstraintLayout root;
    public final TextView description;
    public final ConstraintLayout layoutParent;
    public final CustomPlayerView playerView;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final TextView title;
    public final ToolbarCustom toolbar;

    public DetailDownloadLessonBinding(ConstraintLayout root, TextView description, ConstraintLayout layoutParent, CustomPlayerView playerView, NestedScrollView scrollView, ConstraintLayout contentLayout, TextView title, ToolbarCustom toolbar) {
        this.root = root;
        this.description = description;
        this.layoutParent = layoutParent;
        this.playerView = playerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
