package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;

/** Holds the views of a course content tab: its root and the list of units and lessons. */
public final class FragmentPurchasedCourseTabBinding {
    public final FrameLayout root;
    public final RecyclerView list;
    /** The list, under the name the content observer fills it by. */
    public final RecyclerView recyclerView;

    private FragmentPurchasedCourseTabBinding(FrameLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
        this.recyclerView = list;
    }

    /** Binds the fragment_purchased_course_tab layout; a missing list throws with its name. */
    public static FragmentPurchasedCourseTabBinding bind(View view) {
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.list));
        }
        return new FragmentPurchasedCourseTabBinding((FrameLayout) view, list);
    }
}
