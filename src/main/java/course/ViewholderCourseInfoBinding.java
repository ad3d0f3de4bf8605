/*
 * Binds a course info row's icon and title under a given root view: bind finds and checks both,
 * then passes them with the root to the private constructor. The fields are final, so each
 * instance keeps the views it was bound with.
 */
package course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of a course info row (layout viewholder_course_info): its icon and title.
 */
public final class ViewholderCourseInfoBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;

    private ViewholderCourseInfoBinding(View root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ViewholderCourseInfoBinding bind(View rootView) {
        // The icon is checked before the title, so when both are missing the message names the
        // icon.
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        return new ViewholderCourseInfoBinding(rootView, icon, title);
    }

    /**
     * Returns the same view as the public root field.
     */
    public View getRoot() {
        return root;
    }
}
