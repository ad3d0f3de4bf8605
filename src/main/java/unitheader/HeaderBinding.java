/*
 * Binds the unit header layout's views to typed fields. inflate builds the view tree, looks up
 * each of the four text views by id, and only then calls the private constructor, so every
 * HeaderBinding holds all four. The root is stored twice, as root and as headerBackground, and
 * both fields name the same ConstraintLayout.
 */
package unitheader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;

/**
 * Holds the views of the unit header: its background (the root) and the titles and descriptions of
 * the previous and the next unit, which the header swaps between.
 */
public final class HeaderBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout headerBackground;
    public final TextView previousUnitTitle;
    public final TextView previousUnitDescription;
    public final TextView nextUnitTitle;
    public final TextView nextUnitDescription;

    private HeaderBinding(ConstraintLayout root, TextView previousUnitTitle, TextView previousUnitDescription,
                          TextView nextUnitTitle, TextView nextUnitDescription) {
        this.root = root;
        // No separate lookup is made here. The background is the inflated root itself, so root and
        // headerBackground always refer to one view.
        this.headerBackground = root;
        this.previousUnitTitle = previousUnitTitle;
        this.previousUnitDescription = previousUnitDescription;
        this.nextUnitTitle = nextUnitTitle;
        this.nextUnitDescription = nextUnitDescription;
    }

    /** Inflates the unit_header layout into parent; a missing view throws with its name. */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the header's own root rather than parent. Passing
        // parent still gives the root its layout parameters. The root is then added by hand only
        // when attachToParent asks for it.
        View root = inflater.inflate(R.layout.unit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the last id tried, so a failed lookup leaves the nest with that id and
        // the exception names the first missing view. For example, if both previous-unit views are
        // found but nextUnitTitle is not, the message names R.id.nextUnitTitle.
        int id = R.id.previousUnitTitle;
        TextView previousUnitTitle = ViewBindings.findChildViewById(root, id);
        if (previousUnitTitle != null) {
            id = R.id.previousUnitDescription;
            TextView previousUnitDescription = ViewBindings.findChildViewById(root, id);
            if (previousUnitDescription != null) {
                id = R.id.nextUnitTitle;
                TextView nextUnitTitle = ViewBindings.findChildViewById(root, id);
                if (nextUnitTitle != null) {
                    id = R.id.nextUnitDescription;
                    TextView nextUnitDescription = ViewBindings.findChildViewById(root, id);
                    if (nextUnitDescription != null) {
                        // The cast requires the layout's top view to be a ConstraintLayout; any
                        // other type throws ClassCastException here.
                        return new HeaderBinding((ConstraintLayout) root, previousUnitTitle, previousUnitDescription,
                                nextUnitTitle, nextUnitDescription);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
