/*
 * Builds a binding for a comments block only when the count text, the comment list and the see-all
 * text are all found under the given root. Otherwise bind fails at once, so no binding ever holds
 * a null view. The constructor is private, so bind is the only way to create one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;

/**
 * Views of the project viewer's comments block: the count, the latest comments and the link to
 * all of them.
 */
public final class ProjectViewerCommentsBinding {
    public final View root;
    public final TextView commentCount;
    public final RecyclerView rvProjectComments;
    public final TextView tvSeeComments;

    private ProjectViewerCommentsBinding(View root, TextView commentCount, RecyclerView rvProjectComments, TextView tvSeeComments) {
        this.root = root;
        this.commentCount = commentCount;
        this.rvProjectComments = rvProjectComments;
        this.tvSeeComments = tvSeeComments;
    }

    public static ProjectViewerCommentsBinding bind(View root) {
        // id always holds the id being looked up, so the exception below names the first missing
        // view. If the list is absent, the checks stop there and the message carries the name of
        // rvProjectComments.
        int id = R.id.commentCount;
        TextView commentCount = root.findViewById(id);
        if (commentCount != null) {
            id = R.id.rvProjectComments;
            RecyclerView rvProjectComments = root.findViewById(id);
            if (rvProjectComments != null) {
                id = R.id.tvSeeComments;
                TextView tvSeeComments = root.findViewById(id);
                if (tvSeeComments != null) {
                    return new ProjectViewerCommentsBinding(root, commentCount, rvProjectComments, tvSeeComments);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
