package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;

/**
 * Views of the course content screen (layout fragment_course_content): its list of units and
 * lessons.
 */
public final class FragmentCourseContentBinding {
    public final View root;
    public final RecyclerView rvCourseContent;

    private FragmentCourseContentBinding(View root, RecyclerView rvCourseContent) {
        this.root = root;
        this.rvCourseContent = rvCourseContent;
    }

    public static FragmentCourseContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when the layout lacks the list.
     */
    public static FragmentCourseContentBinding bind(View rootView) {
        RecyclerView rvCourseContent = rootView.findViewById(R.id.rv_course_content);
        if (rvCourseContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_course_content));
        }
        return new FragmentCourseContentBinding(rootView, rvCourseContent);
    }

    /** The course content list, under the name the content state's callback reads it by. */
    public RecyclerView getRecyclerView() {
        return rvCourseContent;
    }

    public View getRoot() {
        return root;
    }
}
