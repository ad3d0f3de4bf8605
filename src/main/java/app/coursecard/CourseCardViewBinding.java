package app.coursecard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.dalririx.R;

/**
 * Views of view_course_card, merged into a CourseCardView: the overlay dimmed over the card.
 */
public final class CourseCardViewBinding {
    public final ViewGroup root;
    public final View overlay;

    private CourseCardViewBinding(ViewGroup root, View overlay) {
        this.root = root;
        this.overlay = overlay;
    }

    public ViewGroup getRoot() {
        return root;
    }

    /** Inflates the layout into [parent], which becomes the binding's root. */
    public static CourseCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_course_card, parent);
        View overlay = parent.findViewById(R.id.course_card_overlay);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(R.id.course_card_overlay));
        }
        return new CourseCardViewBinding(parent, overlay);
    }
}
