/*
 * Finds the teachers block's container, five avatar image views and the see-all label under a
 * given root by their R.id ids, and keeps them in final fields. The static bind is the only way to
 * create an instance. It checks each lookup in a fixed order and passes the results to the private
 * constructor, so a bound instance never holds a null view. The number of avatar slots is fixed: a
 * layout lacking any one of the five ids cannot be bound at all.
 */
package app.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of the course landing teachers block: its container, up to five avatars and the see-all label.
 */
public final class TeachersBinding {
    /**
     * The view handed to bind, kept as given; the other fields are found through it.
     */
    public final View root;
    public final View container;
    /**
     * Five separate slots rather than an array, so code filling avatars by index must map each
     * number to its field itself.
     */
    public final ImageView teacher1;
    public final ImageView teacher2;
    public final ImageView teacher3;
    public final ImageView teacher4;
    public final ImageView teacher5;
    public final TextView seeAll;

    /**
     * Private, so each instance is built by bind after all eight lookups succeeded.
     */
    private TeachersBinding(View root, View container, ImageView teacher1, ImageView teacher2, ImageView teacher3, ImageView teacher4, ImageView teacher5, TextView seeAll) {
        this.root = root;
        this.container = container;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
        this.teacher3 = teacher3;
        this.teacher4 = teacher4;
        this.teacher5 = teacher5;
        this.seeAll = seeAll;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static TeachersBinding bind(View rootView) {
        // The container is checked first, then teacher1 to teacher5, then seeAll; with several ids
        // missing, the message names the earliest in this order.
        View container = rootView.findViewById(R.id.teachersContainer);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teachersContainer));
        }
        // A view of another class under teacher1 fails here with ClassCastException, since the
        // generic findViewById casts on assignment.
        ImageView teacher1 = rootView.findViewById(R.id.teacher1);
        if (teacher1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teacher1));
        }
        ImageView teacher2 = rootView.findViewById(R.id.teacher2);
        if (teacher2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teacher2));
        }
        ImageView teacher3 = rootView.findViewById(R.id.teacher3);
        if (teacher3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teacher3));
        }
        ImageView teacher4 = rootView.findViewById(R.id.teacher4);
        if (teacher4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teacher4));
        }
        ImageView teacher5 = rootView.findViewById(R.id.teacher5);
        if (teacher5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teacher5));
        }
        // Checked last, so a missing seeAll is reported only when all five avatars exist.
        TextView seeAll = rootView.findViewById(R.id.seeAll);
        if (seeAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seeAll));
        }
        // Reached only when all eight lookups found a view.
        return new TeachersBinding(rootView, container, teacher1, teacher2, teacher3, teacher4, teacher5, seeAll);
    }
}
