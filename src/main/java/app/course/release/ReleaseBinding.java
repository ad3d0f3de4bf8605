package app.course.release;

import android.view.View;
import org.dalririx.R;

/**
 * Views of the course landing release block: owner is its container, argument the release date label.
 */
public final class ReleaseBinding {
    public final View root;
    public final View owner;
    public final View argument;

    private ReleaseBinding(View root, View owner, View argument) {
        this.root = root;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ReleaseBinding bind(View rootView) {
        View owner = rootView.findViewById(R.id.releaseContainer);
        if (owner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.releaseContainer));
        }
        View argument = rootView.findViewById(R.id.releaseDate);
        if (argument == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.releaseDate));
        }
        return new ReleaseBinding(rootView, owner, argument);
    }
}
