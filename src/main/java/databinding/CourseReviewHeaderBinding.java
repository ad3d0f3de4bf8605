/*
 * Builds the binding either by inflating the layout or from an existing view. inflate delegates to
 * bind, which checks each required child before the private constructor stores them. getList
 * returns the same list object as the recyclerView field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.dalririx.R;
import org.dalririx.projects.presentation.dravetia.view.CommentEditorView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of activity_dravetia, the screen with all comments of a project: the toolbar, the comment list and the editor.
 */
public final class CourseReviewHeaderBinding {
    public final LinearLayout root;
    public final ToolbarCustom toolbar;
    public final RecyclerView recyclerView;
    public final CommentEditorView commentEditor;

    private CourseReviewHeaderBinding(LinearLayout root, ToolbarCustom toolbar, RecyclerView recyclerView, CommentEditorView commentEditor) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.commentEditor = commentEditor;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CourseReviewHeaderBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the layout params set on the
        // root in the XML are not applied. The caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_dravetia, null, false));
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CourseReviewHeaderBinding bind(View rootView) {
        // Checks run toolbar, then list, then editor, each throwing at once, so only the first
        // missing id is named.
        ToolbarCustom toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        CommentEditorView commentEditor = rootView.findViewById(R.id.commentEditor);
        if (commentEditor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.commentEditor));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new CourseReviewHeaderBinding((LinearLayout) rootView, toolbar, recyclerView, commentEditor);
    }

    /** The comments list, under the name the comments screen's callbacks read it by. */
    public RecyclerView getList() {
        return recyclerView;
    }
}
