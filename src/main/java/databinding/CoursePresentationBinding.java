package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;

/**
 * Views of the course presentation screen (layout course_presentation): its list.
 */
public final class CoursePresentationBinding {
    public final View root;
    public final RecyclerView recyclerView;
    /** The list, under the name the presentation state callback fills it by. */
    public final RecyclerView RvCoursePresentation;

    private CoursePresentationBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.RvCoursePresentation = recyclerView;
    }

    /**
     * Throws NullPointerException when the layout lacks the list.
     */
    public static CoursePresentationBinding bind(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        return new CoursePresentationBinding(rootView, recyclerView);
    }

    public View getRoot() {
        return root;
    }
}
