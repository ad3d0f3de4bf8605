/*
 * Wraps an inflated project header row and looks up its six child views once, so callers read
 * fields instead of searching the view tree again. bind casts the given view to LinearLayout and
 * passes it to the constructor, which does every lookup. No lookup is checked: an id the layout
 * lacks leaves that field null rather than failing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalririx.R;
import org.dalririx.social.presentation.views.FollowButton;

/**
 * Holds the views of a project's header row (project_header), looked up once by id.
 */
public final class ProjectHeaderBinding {
    public final LinearLayout root;
    public final TextView projectName;
    public final TextView tagView;
    public final ImageView userPicture;
    public final TextView username;
    public final FollowButton followButton;
    public final ImageView arrowRight;

    private ProjectHeaderBinding(LinearLayout root) {
        this.root = root;
        this.projectName = root.findViewById(R.id.project_name);
        this.tagView = root.findViewById(R.id.tag_view);
        this.userPicture = root.findViewById(R.id.user_picture);
        this.username = root.findViewById(R.id.username);
        this.followButton = root.findViewById(R.id.follow_button);
        this.arrowRight = root.findViewById(R.id.arrow_right);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProjectHeaderBinding bind(View view) {
        // A view that is not a LinearLayout fails here with ClassCastException before any lookup
        // runs.
        return new ProjectHeaderBinding((LinearLayout) view);
    }
}
